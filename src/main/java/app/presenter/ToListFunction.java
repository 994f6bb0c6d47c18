/*
 * RxJava Function that returns its input cast to List, so a non-List input throws
 * ClassCastException.
 */
package app.presenter;

import java.util.List;

import io.reactivex.functions.Function;

public final class ToListFunction implements Function { 

    public ToListFunction() {    
    }

    @Override public final Object apply(Object v) { 
        return (List) v;
    }

}
