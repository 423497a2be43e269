/*
 * Performs one of four password-screen jobs for a PasswordFragment, chosen by kind. Kind 0 builds
 * the PasswordAdapter. Kind 1 reads the temporary, new and confirmation fields, validates them in
 * a fixed order, and either marks the first failing cell or sends the change request through the
 * owner's accounts object. Kind 2 moves focus to the password cell, and every other kind moves it
 * to the confirmation cell. All kinds except 0 return the same com.mimezo.hn.n.a object.
 */
package com.mimezo.auth;

import android.text.TextUtils;

import com.mimezo.auth2.GetPasswordSalts;
import com.mimezo.callbacks2.Action;
import com.mimezo.chatui.ChangePasswordCallback;
import com.mimezo.chatui.RequestCallback;
import com.mimezo.content.EditTextField;
import com.mimezo.homecountry.PasswordValidator;
import com.mimezo.messenger.R;
import com.mimezo.result2.ErrorResult;
import com.mimezo.result2.Result;

public final class PasswordFlowAction implements Action {
    /**
     * Selects the branch in run. Any value above 2 lands in the default branch.
     */
    public final int kind;
    public final PasswordFragment owner;

    public PasswordFlowAction(PasswordFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        PasswordFragment owner = this.owner;
        switch (kind) {
            case 0: {
                return new PasswordAdapter(owner);
            }
            case 1: {
                // 1. Извлекаем текущие значения полей ввода из UI
                EditTextField tempField = owner.findSectionView(PasswordCellType.TemporaryPassword);
                String tempPass = tempField != null ? tempField.getText() : null;
                if (tempPass == null) {
                    // When the temporary field is absent or yields null, the stored tempToken
                    // stands in for typed input.
                    tempPass = owner.tempToken;
                }

                EditTextField passField = owner.findSectionView(PasswordCellType.Password);
                // newPass and confirmPass stay null when their cells are not present in the form.
                String newPass = passField != null ? passField.getText() : null;

                EditTextField confirmField = owner.findSectionView(PasswordCellType.ConfirmPassword);
                String confirmPass = confirmField != null ? confirmField.getText() : null;

                // 2. ВАЛИДАЦИЯ
                final Object validationResult;

                // The temporary password is required only when needsTemporaryPassword is set. An
                // empty value after the tempToken fallback stops validation here, before the new
                // password is looked at.
                if (owner.needsTemporaryPassword && (tempPass == null || tempPass.length() == 0)) {
                    validationResult = new CellError(PasswordCellType.TemporaryPassword,
                            owner.getStringRes(R.string.CreatePasswordValidationEnterTemporary));
                } else {
                    // Only the first failing check is reported, in the order temporary, password
                    // rule, confirmation empty, then mismatch. Example: a new password rejected by
                    // the validator marks the Password cell, and the confirmation is never
                    // examined.
                    Result pwCheck = PasswordValidator.validatePassword(newPass);
                    if (pwCheck instanceof ErrorResult) {
                        validationResult = new CellError(PasswordCellType.Password,
                                owner.getStringRes(((ErrorResult) pwCheck).cause));
                    } else if (confirmPass == null || TextUtils.isEmpty(confirmPass)) {
                        validationResult = new CellError(PasswordCellType.ConfirmPassword,
                                owner.getStringRes(R.string.LoginConfirmPassword));
                    } else if (!TextUtils.equals(newPass, confirmPass)) {
                        validationResult = new CellError(PasswordCellType.ConfirmPassword,
                                owner.getStringRes(R.string.PasswordDoNotMatch));
                    } else {
                        validationResult = NoError.INSTANCE;
                    }
                }

                // 3. ОБРАБОТКА РЕЗУЛЬТАТА
                if (validationResult instanceof CellError) {
                    CellError ce = (CellError) validationResult;
                    // If the failing cell has no view in the form, the error is dropped and
                    // nothing is shown.
                    EditTextField targetField = owner.findSectionView(ce.cell);
                    if (targetField != null) {
                        targetField.showError(ce.message);
                    }
                } else {
                    // 4. ЛОГИКА ОТПРАВКИ ЗАПРОСА
                    if (owner.mode == PasswordMode.ChangeTemporaryPassword) {
                        if (tempPass == null) {
                            owner.showError("Temporary password can't be empty", null);
                        } else if (newPass == null || newPass.length() == 0) {
                            owner.showError("New password can't be empty", null);
                        } else {
                            // Sends GetPasswordSalts; the ChangePasswordCallback receives both
                            // passwords.
                            owner.getAccounts().performRequest(
                                    GetPasswordSalts.instance,
                                    new ChangePasswordCallback(owner, tempPass, newPass, 2),
                                    0
                            );
                        }
                    } else {
                        if (newPass == null || newPass.length() == 0) {
                            owner.showError("New password can't be empty", null);
                        } else {
                            // Same salts request, but the RequestCallback carries only the new
                            // password.
                            owner.getAccounts().performRequest(
                                    GetPasswordSalts.instance,
                                    new RequestCallback(owner, 2, newPass),
                                    0
                            );
                        }
                    }
                }
                return com.mimezo.hn.n.a;
            }
            case 2: {
                // Only moves focus and does not validate anything.
                owner.focusSection(PasswordCellType.Password);
                return com.mimezo.hn.n.a;
            }
            default: {
                owner.focusSection(PasswordCellType.ConfirmPassword);
                return com.mimezo.hn.n.a;
            }
        }
    }
}
