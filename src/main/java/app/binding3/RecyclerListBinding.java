package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding { // класс ViewBinding
    @NonNull // Поле с аннотацией, указывающей, что оно не может быть нулевым
    public final TextView subtitleText; // подзаголовок

    @NonNull
    public final TextView titleText; // заголовок

    @NonNull
    public final RelativeLayout rootLayout; // поле для хранения ссылки на родительский layout

    @NonNull
    public final RecyclerView recyclerList;

    public RecyclerListBinding(@SuppressWarnings("unused") @NonNull RelativeLayout rootLayout, 
            @NonNull RecyclerView recyclerList, @NonNull TextView titleText, 
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout; // инициализируем поле ссылки на layout
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public @NonNull RelativeLayout getRootLayout() { // метод для получения текущего layout
        return this.rootLayout; // возвращаем сохраненный layout
    }

    @Override
    public @NonNull View getRoot() { // возвращает корневой View макета
        return this.rootLayout;
    }

    // создаёт новый экземпляр привязки
    @NonNull 
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) { // метод для "раздува" layout
        return inflateWithParent(inflater, null, false); // вызываем метод с дополнительными параметрами
    }

    @NonNull
    public static RecyclerListBinding inflateWithParent(@NonNull LayoutInflater inflator,
            @SuppressWarnings("unused") @Nullable ViewGroup parent,
            boolean attachToParent) { // метод для "раздува" layout с возможностью указания родителя
            // Inflation never attaches the view by itself. With attachToParent true, the root is
            // added afterwards, and parent must then be non-null.
            @SuppressWarnings("unused") View root = inflator.inflate(R.layout.recycler_slider_linear_cardview, parent, false);
            if(attachToParent) {
                parent.addView(root);
            }
        return bind(root); // возвращаем объект RecyclerListBinding, привязанный к root
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
            int id;
            // A failed lookup leaves the block with id set to that lookup, so the message names
            // the first missing view.
            missingId: {
                // These ids are literal resource integers. They must match the ids in
                // recycler_slider_linear_cardview.
                id = 2131296919;
                RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerList == null) {
                    break missingId;
                }

                id = 2131297081;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                id = 2131297086;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText == null) {
                    break missingId;
                }

                // Arguments go recycler, title, subtitle, matching the constructor. The root must
                // be a RelativeLayout, or the cast throws ClassCastException.
                return new RecyclerListBinding((RelativeLayout) rootView, recyclerList, titleText, subtitleText);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
