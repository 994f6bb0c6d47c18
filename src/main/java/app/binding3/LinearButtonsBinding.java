/*
 * Gives typed access to the linear_buttons layout, which has a LinearLayout root holding two
 * Buttons, a FrameLayout and an ImageButton. inflate delegates to inflateWithParent, which
 * inflates the layout against the optional parent and then calls bind. bind resolves each child by
 * ID and either returns a binding holding all five views or throws, naming the first view it could
 * not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearButtonsBinding implements ViewBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Parameters follow bind's lookup order, not field declaration order, so positional callers
     * must match this order.
     */
    public LinearButtonsBinding(@SuppressWarnings("unused") @NonNull LinearLayout rootLayout, 
            @NonNull Button firstButton, @NonNull Button secondButton, 
            @NonNull FrameLayout frameContainer, @NonNull ImageButton imageButton) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.frameContainer = frameContainer;
        this.imageButton = imageButton;
    }

    public @NonNull LinearLayout getRootLayout() {
        return this.rootLayout; // возвращаем корневой элемент
    }

    @Override // переопределяет метод из интерфейса ViewBinding
    public @NonNull View getRoot() { // метод возвращает корневой элемент макета 
        return this.rootLayout; // возвращаем корневой элемент макета для доступа к его содержимому
    }

    @NonNull
    public static LinearButtonsBinding inflate(@NonNull LayoutInflater inflater) {
            return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LinearButtonsBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @SuppressWarnings("unused") @Nullable ViewGroup parent,
            boolean attachToParent) {
            // Attach is kept false so the inflater returns the LinearLayout root itself, which
            // bind needs for its cast. parent still shapes layout params, and when attachToParent
            // is true it is dereferenced, so it must be non-null then.
            @SuppressWarnings("unused") View root = inflater.inflate(R.layout.linear_buttons, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root); // передаёт полученный root полученный из предыдущей строки элемент в метод bind, который связывает макет с данными
    }

    @NonNull
    public static LinearButtonsBinding bind(@NonNull View rootView) {
            // id is set before each lookup, so on failure it holds the ID that came back null. If
            // both buttons are found but frame_container is not, the nested ifs fall through with
            // id equal to R.id.frame_container.
            int id = R.id.first_button;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, R.id.first_button);
            if (firstButton != null) {
                id = R.id.second_button;
                Button secondButton = (Button) ViewBindings.findChildViewById(rootView, R.id.second_button);
                if (secondButton != null) {
                    id = R.id.frame_container;
                    FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_container);
                    if (frameContainer != null) {
                        id = R.id.image_button;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.image_button);
                        if (imageButton != null) {
                            return new LinearButtonsBinding((LinearLayout) rootView, firstButton, secondButton, frameContainer, imageButton);
                        }
                    }
                }
            }
            // getResourceName turns the failing ID into a package:type/entry string for the
            // message, such as package:id/image_button.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
