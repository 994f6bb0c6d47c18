package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import app.subscription.SubscriptionViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a layout with three buttons, two frames, two containers and three texts, plus a
 * bindable SubscriptionViewModel item.
 */
public abstract class ItemDetailBinding extends ViewDataBinding { // наследуется от ViewDataBinding для работы с данными
  @NonNull
  public final Button buttonFirst; // кнопка

  @NonNull
  public final Button buttonSecond; // кнопка

  @NonNull
  public final Button buttonThird; // кнопка

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * The field is public and mutable. getItem returns whatever was last stored here, which may be
   * null.
   */
  @Bindable
  public SubscriptionViewModel item; // переменная для хранения данных, связанная с ViewDataBinding

  // Конструктор класса, принимающий представление layout для привязки
  // и другие параметры, такие как кнопки и текстовые поля.
  public ItemDetailBinding(Object component, View view, int layoutId, Button buttonFirst,
                              Button buttonSecond, Button buttonThird,
                              FrameLayout frameOne, ConstraintLayout constraintContainer,
      FrameLayout frameTwo, LinearLayout linearContainer, TextView titleText, TextView subtitleText,
      TextView footerText) {
    // Вызов конструктора базового класса ViewDataBinding
    super(component, view, layoutId);
    // Присваиваем значения параметров полям класса
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.frameOne = frameOne;
    this.constraintContainer = constraintContainer;
    this.frameTwo = frameTwo;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  // Метод для установки данных item
  public abstract void setItem(@Nullable SubscriptionViewModel item);

  // Метод для получения текущего значения item
  @Nullable
  public SubscriptionViewModel getItem() {
    return item; // Возвращаем текущий объект item
  }

  // Статический метод для создания экземпляра ItemDetailBinding
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // Статический метод для создания экземпляра ItemDetailBinding с родительской группой
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default component as above. root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  // Статический метод для создания экземпляра ItemDetailBinding с компонентом
  @Deprecated
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same literal layout id appears in every inflate and bind call. Change all of them
    // together.
    return (ItemDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493003, null, false, component);
  }

  // Статический метод для создания экземпляра ItemDetailBinding с родительской группой и компонентом
  @Deprecated
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ItemDetailBinding, so the binding created for this layout id must be
    // of that type.
    return (ItemDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493003, root, attachToRoot, component);
  }

  // Метод для связывания ItemDetailBinding с корневым представлением
  public static ItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so an already inflated view is bound to the same layout.
    return (ItemDetailBinding) ViewDataBinding.bind(component, view, 2131493003);
  }
}
