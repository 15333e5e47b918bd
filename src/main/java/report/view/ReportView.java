/*
 * Screen callbacks for a report form: input validation and errors, user data prefill, and the
 * report's progress, success or failure.
 */
package report.view;

import gb.cydatra.model.dto.BaseDTO;

import moxy.MvpView;

public interface ReportView extends MvpView {

    void onValidateInputForm();

    void onEmailInputError();

    void onReportError(Throwable error);

    void onReportSuccess(BaseDTO reportDto);

    void onPhoneInputError();

    void onReportFailed(Throwable error);

    void setUserData(String phone, String email);

    void onReportProgress();

}
