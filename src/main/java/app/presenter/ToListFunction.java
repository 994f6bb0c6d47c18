package app.presenter;

import java.util.List;

import app.rx.o_2;

public final class ToListFunction implements o_2 { 

    public ToListFunction() {    
    }

    /**
     * Returns the value unchanged after a cast to List. A non-list value throws
     * ClassCastException, and null passes through.
     */
    @Override public final Object apply(Object v) { 
        return (List) v;
    }

}
