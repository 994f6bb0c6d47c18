package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Класс привязки макета со ScrollView и двумя текстовыми полями
public final class ScrollTextBinding
  implements ViewBinding { // Реализация интерфейса для привязки представлений
  @NonNull
  public final ScrollView rootLayout;
  @NonNull
  public final TextView bodyText;
  @NonNull
  public final TextView titleText;

  public ScrollTextBinding(@SuppressWarnings("unused") @NonNull ScrollView rootLayout, 
                            @NonNull TextView bodyText, // текст
                            @NonNull TextView titleText) {
              this.rootLayout = rootLayout;
      this.bodyText = bodyText;
      this.titleText = titleText;
  }

  // Метод для получения корневого элемента, возвращает root нашего окна
  @NonNull
  public ScrollView getRootLayout() { // Возвращает корневой ScrollView
      return this.rootLayout;
  }

  // Метод для получения корневой View, возвращает ScrollView
  @Override
  @NonNull
  public View getRoot() {
      return this.rootLayout; // возвращаем корневой элемент
  }    

    // Метод для "раздувания" (создания экземпляра) привязки из макета
    @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ScrollTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
          @SuppressWarnings("unused") @Nullable ViewGroup parent,
          boolean attachToParent) {
          // Inflation never attaches the view by itself. With attachToParent true, the root is
          // added afterwards, and parent must then be non-null.
          @SuppressWarnings("unused") View root = inflater.inflate(R.layout.scrold_rclr_cnst_lins_crdn_view, parent, false);
          if (attachToParent) { // если указано, чтобы присоединиться к родителю
              parent.addView(root); // добавляем новое представление к родителю
          }
          return bind(root); // связываем данные с представлением
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {// Метод для привязки данных к представлению
          int id;
          // Each failed lookup breaks out with id still set to that lookup, so the exception names
          // the first missing view.
          missingId: {
              // These ids are literal resource integers. They must match the ids in this layout,
              // or the lookups below find nothing.
              id = 2131297101;
              TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (bodyText == null) {
                  break missingId;
              }

              id = 2131297110;
              TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (titleText == null) {
                  break missingId;
              }

              // A root that is not a ScrollView throws ClassCastException instead of the
              // missing-view error.
              return new ScrollTextBinding((ScrollView) rootView, bodyText, titleText);
          }
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
