package com.melrerix.videosuite.ui.customercontact.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * One entry field of a contact form: an edit box whose text is read and written as a String. A
 * field is valid while no error is shown on it. The layout's android:hint names the field.
 */
public class ContactDetailsField extends FrameLayout {

    private final EditText editText;

    public ContactDetailsField(Context context) {
        this(context, null);
    }

    public ContactDetailsField(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public boolean isValid() {
        return editText.getError() == null;
    }

    /**
     * Same check as isValid().
     */
    public boolean a() {
        return isValid();
    }
}
