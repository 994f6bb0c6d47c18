package app.di;

import app.videoform.customerinfo.PropertyVideoInteractor;
import app.videoform.customerinfo.VideoFormCustomerInfoRepositoryImpl;

import sb.p_2;

import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;

import tb.m0_2;
import tb.n0_2;

import app.videoform2.DeleteVideoFormUseCase;
import app.videoform2.GetVideoFormCustomerInfoUseCase;
import app.videoform2.GetVideoFormDraftUseCase;
import app.videoform2.UpdateVideoFormCustomerInfoUseCase;

public final class PropertyDetailsDataFactory {

    /**
     * This returns a VideoFormCustomerInfoRepositoryImpl typed as PropertyVideoInteractor. Its
     * five use cases are resolved without qualifiers and passed in constructor order.
     */
    public static final p_2<Qd.a_2, Nd.a_2, PropertyVideoInteractor> dataFactory = (scope, parameters) -> {
        n0_2 reflection;
        return new VideoFormCustomerInfoRepositoryImpl(
                (GetVideoFormDraftUseCase) scope.p(m0_2.d(GetVideoFormDraftUseCase.class), null, null),
                (GetVideoFormCustomerInfoUseCase) scope.p(
                        (reflection = m0_2.a).d(GetVideoFormCustomerInfoUseCase.class), null, null),
                (UpdateVideoFormCustomerInfoUseCase) scope.p(reflection.d(UpdateVideoFormCustomerInfoUseCase.class),
                        null, null),
                (UpdateDraftVideoFormSenderInfoUseCase) scope.p(
                        reflection.d(UpdateDraftVideoFormSenderInfoUseCase.class), null, null),
                (DeleteVideoFormUseCase) scope.p(reflection.d(DeleteVideoFormUseCase.class), null, null));
    };
}
