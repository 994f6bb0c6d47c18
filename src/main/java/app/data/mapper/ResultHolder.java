/*
 * Empty marker value carried by the Success result that toResultCompletable emits on completion.
 */
package app.data.mapper;

public final class ResultHolder {

    public ResultHolder() {
    }

    public ResultHolder(int ignored) {
    }
}
