/*
 * Integer ids for data binding properties: A is zero, and B through F take consecutive values,
 * each one above the last.
 */
package app.binding2;

// Data binding property ids.
public class BindingIds {

    public final static int BINDING_ID_A = 0;
    public final static int BINDING_ID_B = 8060928;
    public final static int BINDING_ID_C = 8060929;
    public final static int BINDING_ID_D = 8060930;
    public final static int BINDING_ID_E = 8060931;
    public final static int BINDING_ID_F = 8060932;
}
