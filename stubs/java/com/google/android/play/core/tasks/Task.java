// Stand-in for Play Core (com.google.android.play:core 1.9.0): no Play store here. All feature modules are part of
// this one build, so split install reports them installed and installs at once; app update reports no update.
// Every Task is already complete when handed out; a listener runs at once, on the calling thread.
// Only the members the app calls.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {

    public Task() {
    }

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Exception getException();

    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);

    public abstract Task<ResultT> addOnFailureListener(OnFailureListener listener);

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
