/*
 * Integer constants: a zero NONE value and two adjacent hexadecimal codes.
 */
package app.constants;

public class StatusCodes {

    public final static int NONE = 0;

    public final static int CODE_FIRST = 0x7C0000;
    public final static int CODE_SECOND = 0x7C0001;
}
