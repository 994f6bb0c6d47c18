/*
 * Answers Koin requests for PropertyVideoInteractor with a VideoFormCustomerInfoRepositoryImpl.
 * That implementation receives five use cases, all resolved unqualified from the current scope:
 * draft form, form customer info, update form customer info, customer info and form deletion.
 */
package app.di;

import app.videoform.customerinfo.PropertyVideoInteractor;
import app.videoform.customerinfo.VideoFormCustomerInfoRepositoryImpl;

import kotlin.jvm.functions.Function2;

import customerusecase.GetCustomerInfoUseCase;
import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;

import kotlin.jvm.internal.Reflection;

import app.videoform2.DeleteVideoFormUseCase;
import app.videoform2.GetVideoFormCustomerInfoUseCase;
import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.UpdateVideoFormCustomerInfoUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PropertyDetailsDataFactory {

    public static final Function2<Scope, ParametersHolder, PropertyVideoInteractor> dataFactory = (scope, parameters) -> {
        // The argument order follows the constructor: draft, form customer info, update, customer
        // info, delete. The two customer-info use cases are distinct types,
        // GetVideoFormCustomerInfoUseCase from app.videoform2 and GetCustomerInfoUseCase from
        // customerusecase.
        return new VideoFormCustomerInfoRepositoryImpl(
                (GetDraftVideoFormUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetDraftVideoFormUseCase.class), null, null),
                (GetVideoFormCustomerInfoUseCase) scope.get(
                        Reflection.getOrCreateKotlinClass(GetVideoFormCustomerInfoUseCase.class), null, null),
                (UpdateVideoFormCustomerInfoUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateVideoFormCustomerInfoUseCase.class),
                        null, null),
                (GetCustomerInfoUseCase) scope.get(
                        Reflection.getOrCreateKotlinClass(GetCustomerInfoUseCase.class), null, null),
                (DeleteVideoFormUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeleteVideoFormUseCase.class), null, null));
    };
}
