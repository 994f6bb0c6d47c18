package app.presenter;

import app.propertydescription.PropertyDescriptionPresenter;

/**
 * Presenter of the property info screen's scope (PropertyInfoScope): loads and saves the property like
 * PropertyDescriptionPresenter, which the scope's FormViewModel takes.
 */
public interface PropertyInfoPresenter extends PropertyDescriptionPresenter {
}
