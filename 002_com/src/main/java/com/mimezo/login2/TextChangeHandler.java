/*
 * Text-change callback whose mode picks both the target type and the reaction; combine reads the
 * new text from its second argument, does not read the first and returns the same constant in
 * every mode. Mode 0 updates a code field's text and reveal animation, mode 1 splits a typed phone
 * number into a country prefix and the rest, mode 2 updates a bio character counter, mode 3 shows
 * or hides a password toggle, and any other mode runs a name section's inner runnable while its
 * error text is visible. The target is cast to the type its mode expects, so a mismatched pair
 * throws ClassCastException.
 */
package com.mimezo.login2;

import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.mimezo.callbacks2.Combiner;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.chatui.ChatItemAdapterItem;
import com.mimezo.chatui.EditBioFragment;
import com.mimezo.content.EditTextField;
import com.mimezo.content.PasswordField;
import com.mimezo.countrysearch.Country;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks2.AndroidUtilities;

import java.util.HashMap;

public final class TextChangeHandler implements Combiner {
    public final int mode;
    public final Object target;

    public TextChangeHandler(View view, int i) {
        this.mode = i;
        this.target = view;
    }

    /**
     * Only obj becomes the target; the EditTextField argument is not kept.
     */
    public TextChangeHandler(EditTextField editTextField, Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // com.mimezo.callbacks2.Combiner
    public final Object combine(Object obj, Object obj2) {
        com.mimezo.hn.n unit;
        int i = this.mode;
        com.mimezo.hn.n unit2 = com.mimezo.hn.n.a;
        switch (i) {
            case 0: {
                CharSequence s = (CharSequence) obj2;
                CodeNumberFieldView codeNumberFieldView = (CodeNumberFieldView) this.target;
                codeNumberFieldView.displayText = s.toString();
                boolean z2 = s.length() > 0;
                ValueAnimator valueAnimator = codeNumberFieldView.revealAnimator;
                codeNumberFieldView.isCompleted = z2;
                if (!z2) {
                    // Clearing the text restarts the animator with a 350 ms overshoot of tension
                    // 1.5; entering text uses 220 ms, and a null interpolator makes ValueAnimator
                    // fall back to linear.
                    valueAnimator.setInterpolator(new OvershootInterpolator(1.5f));
                    valueAnimator.setDuration(350L);
                } else {
                    valueAnimator.setInterpolator(null);
                    valueAnimator.setDuration(220L);
                }
                valueAnimator.start();
                codeNumberFieldView.refresh();
                unit = unit2;
                break;
            }
            case 1: {
                Editable editable = (Editable) obj2;
                PhoneInputField2 phoneInputField2 = (PhoneInputField2) this.target;
                String newStr1 = editable.toString();
                PhoneNumberSection tmp = phoneInputField2.form;
                // The enabled flag brackets the whole block, so any call that arrives while the
                // setText calls below run, such as one they trigger on this same watcher, does
                // nothing.
                if (!tmp.enabled) {
                    tmp.enabled = true;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Keeps digits only: "+44 (20)" becomes "4420".
                    for (int i2 = 0; i2 < newStr1.length(); i2++) {
                        char tmp2 = newStr1.charAt(i2);
                        if (Character.isDigit(tmp2)) {
                            stringBuilder.append(tmp2);
                        }
                    }
                    String phoneNumber = stringBuilder.toString();
                    HashMap<String, Country> prefixes = tmp.countries;
                    PhoneInputField2 prefixField = tmp.codeField;
                    // All digits removed: the country is cleared, the state becomes Empty and the
                    // listener gets null.
                    if (phoneNumber.length() == 0) {
                        prefixField.setCountry(null);
                        tmp.state = FieldState.Empty;
                        Extractor listener = tmp.onNumberChange;
                        if (listener != null) {
                            listener.extract(null);
                        }
                    } else {
                        String updatedNumber;
                        Country country = null;
                        String rest = null;
                        String newNumber = phoneNumber;
                        // Longer than four digits: the matched prefix stays in this field and the
                        // remaining digits are placed in front of codeField's current text.
                        // Example: "449876" with "44" as the longest key leaves "44" here and
                        // gives codeField "9876" followed by its old text.
                        if (phoneNumber.length() > 4) {
                            // Longest matching country prefix of up to four digits
                            for (int i3 = 4; i3 > 0; i3--) {
                                String prefix = phoneNumber.substring(0, i3);
                                country = prefixes.get(prefix);
                                if (country != null) {
                                    rest = phoneNumber.substring(i3);
                                    updatedNumber = rest + prefixField.getText();
                                    newNumber = prefix;
                                    rest = updatedNumber;
                                    break;
                                }
                            }
                            // No prefix matched: only the first digit stays and the rest moves to
                            // codeField; the state then becomes Invalid, codeField's country is
                            // cleared and the cursor goes after the kept digit.
                            if (country == null) {
                                rest = phoneNumber.substring(1);
                                updatedNumber = rest + prefixField.getText();
                                newNumber = phoneNumber.substring(0, 1);
                                rest = updatedNumber;
                            }
                        } else {
                            // Four digits or fewer are looked up whole and nothing moves to
                            // codeField.
                            country = prefixes.get(phoneNumber);
                        }
                        phoneInputField2.setText(newNumber);
                        if (rest != null) {
                            prefixField.setText(rest);
                        }
                        if (country != null) {
                            tmp.state = FieldState.Set;
                        } else {
                            tmp.state = FieldState.Invalid;
                            prefixField.setCountry(null);
                            phoneInputField2.setSelection(newNumber.length());
                        }
                        Extractor listener = tmp.onNumberChange;
                        if (listener != null) {
                            listener.extract(country);
                        }
                    }
                    tmp.enabled = false;
                }
                unit = unit2;
                break;
            }
            case 2: {
                Editable s = (Editable) obj2;
                ChatItemAdapterItem manger = (ChatItemAdapterItem) ((EditBioFragment) this.target).viewProvider;
                if (manger != null) {
                    unit = unit2;
                    // Remaining count is 70 minus code points, so a surrogate-pair emoji counts
                    // once: 65 code points shows 5, and 72 shows -2.
                    manger.counter.update(70 - Character.codePointCount(s, 0, s.length()), true);
                } else {
                    unit = unit2;
                }
                break;
            }
            case 3: {
                Editable s2 = (Editable) obj2;
                PasswordField v = (PasswordField) this.target;
                View passwordBut = v.toggleView;
                // 8 is View.GONE and 0 is View.VISIBLE: emptying the text hides a toggle that is
                // showing, clicking it first when clickOnHide is set, and typing again shows a
                // hidden one.
                if (TextUtils.isEmpty(s2) && passwordBut.getVisibility() != 8) {
                    if (v.clickOnHide) {
                        passwordBut.callOnClick();
                    }
                    AndroidUtilities.fadeView(0.1f, passwordBut, false, true);
                } else if (!TextUtils.isEmpty(s2) && passwordBut.getVisibility() != 0) {
                    AndroidUtilities.fadeView(0.1f, passwordBut, true, true);
                }
                unit = unit2;
                break;
            }
            default: {
                NameInputSection nameInputSection = (NameInputSection) this.target;
                View headerText = nameInputSection.errorText;
                Runnable runable = nameInputSection.inner;
                // Only while errorText is VISIBLE: inner is handed to AppUtils.cancelCallbacks and
                // then run at once on this edit.
                if (headerText.getVisibility() == 0 && headerText.animate() != null) {
                    AppUtils.cancelCallbacks(runable);
                    runable.run();
                }
                unit = unit2;
                break;
            }
        }
        return unit;
    }
}
