/*
 * Runs a calculator-style keypad screen that records a four-character password in two steps and
 * saves it through LockPrefs. Digit keys append to the EditText, and its TextWatcher checks every
 * change: the first four-character entry becomes firstPassword, and a later four-character entry
 * that matches it is stored under "password". Operator and '=' keys feed computeResult, which
 * either parses the field into firstOperand or applies pendingOperator to a second operand, with
 * NaN in firstOperand marking that none is held. When a check finds the stored password equal to
 * the result or the typed text, the screen finishes, first opening MainActivity if the stored
 * SecurityAnswer equals the empty string.
 */
package com.obmerex.videoplayerblack.lock;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.activities.MainActivity;

import java.text.DecimalFormat;

/**
 * Implements password-function
 */
public class ChangePassword extends AppCompatActivity {

    /**
     * Every change to this field runs the TextWatcher registered at the end of onCreate, including
     * setText calls made by this class itself.
     */
    private EditText passwordField;
    private TextView infoText;

    private TextView zeroKey, doubleZeroKey, oneKey, twoKey, threeKey, fourKey, fiveKey, sixKey, sevenKey, eightKey, nineKey, clearKey, equalsKey;

    private ImageView minusKey, dotKey, backspaceKey, divideKey, addKey,multiplyKey;

    /**
     * NaN means no operand is held; computeResult parses the field into it in that state, and the
     * TextWatcher returns early while it holds a number, so an operator can wait for its second
     * operand.
     */
    private double firstOperand = Double.NaN;
    private double secondOperand;
    private char pendingOperator;
    private DecimalFormat formatter;
    /**
     * Null until the first four-character entry is accepted; after that, four-character entries
     * are compared against it instead of replacing it.
     */
    private String firstPassword;
    private TextView titleText;
    private String TAG="ChangePassword";

    /**
     * Called after most digit keys and after clear and backspace; its body is empty, so those
     * calls have no effect.
     */
    public void onInputUpdated() {
    }

    /**
     * Builds a non-cancellable dialog from password_set_alert_layout whose OK button only
     * dismisses it; the message is written into tvMsg after the dialog is shown.
     */
    private void showAlert(String msg) {
        DialogPlusBuilder builder = DialogPlus.newDialog(this);
        builder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
        builder.setCancelable(false);
        final DialogPlus dialog = builder.create();
        dialog.show();
        Button btnOkay = (Button) dialog.findViewById(R.id.btnOkay);
        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        TextView msgTxt = ((TextView) dialog.findViewById(R.id.tvMsg));
        msgTxt.setText(msg);
    }

    /**
     * Sets the password value set by the user
     *
     * @param firstPassword
     */
    private void setFirstPassword(String firstPassword) {
        this.firstPassword = firstPassword;
    }

    /**
     * Calculates the entered value like a simple calculator
     */
    private void computeResult() {
        // do the math
        if (Double.isNaN(firstOperand)) {
            // With no operand held, the field is parsed into firstOperand; an empty or non-numeric
            // field throws, the exception is swallowed, and firstOperand stays NaN so the next
            // call tries again.
            try {
                firstOperand = Double.parseDouble(passwordField.getText().toString());
            } catch (Exception e) {

            }


        } else {
            if (secondOperand == 0) {
                secondOperand = Double.parseDouble("0.0");
            }
            // With an operand held, the field becomes the second operand and is cleared only when
            // it parses; unparsable text counts as 0. Example: firstOperand 12, pendingOperator
            // '+', field "30" gives firstOperand 42 and an empty field.
            try {
                secondOperand = Double.parseDouble(passwordField.getText()
                        .toString());
                passwordField.setText(null);
            } catch (NumberFormatException e) {
                secondOperand = 0;
            }
            if (pendingOperator == '+') {
                firstOperand += secondOperand;
            } else if (pendingOperator == '-') {
                firstOperand -= secondOperand;
            } else if (pendingOperator == '*') {
                firstOperand *= secondOperand;
            } else if (pendingOperator == '/') {
                // Division by zero follows double rules, so 5 / 0 yields Infinity instead of
                // throwing.
                firstOperand /= secondOperand;
            }
        }
    }

    /**
     * Retrieves first set password
     *
     * @return String firstPassword
     */
    private String getFirstPassword() {
        return firstPassword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Prints up to ten fraction digits and drops trailing zeros, so 1234.0 prints as "1234";
        // typed "0123" parses to 123.0 and prints as "123", which is why some comparisons below
        // also check the raw text.
        formatter = new DecimalFormat("#.##########");
        setContentView(R.layout.first_activity);
        LockPrefs.getStoredValue(this, "password");
        String msg = "Please set password";

        // Any stored "password" value other than the empty string switches the opening prompt.
        if (!LockPrefs.getStoredValue(this, "password").equals("")) {
            msg = "Setup New password";
        }
        showAlert(msg);

        passwordField = findViewById(R.id.editText);

        infoText = findViewById(R.id.infoTextView);

        dotKey = findViewById(R.id.tv_Dot);

        // numbers
        zeroKey = findViewById(R.id.tv_Zero);
        // Appends two characters in one press, so it can push the field past four characters at
        // once.
        doubleZeroKey = findViewById(R.id.tv_Doublezero);
        oneKey = findViewById(R.id.tv_One);
        twoKey = findViewById(R.id.tv_Two);
        threeKey = findViewById(R.id.tv_Three);
        fourKey = findViewById(R.id.tv_Foure);
        fiveKey = findViewById(R.id.tv_Five);
        sixKey = findViewById(R.id.tv_Six);
        sevenKey = findViewById(R.id.tv_Seven);
        eightKey = findViewById(R.id.tv_Eight);
        nineKey = findViewById(R.id.tv_Nine);

        addKey = findViewById(R.id.iv_Add);
        minusKey = findViewById(R.id.iv_Minuse);
        multiplyKey = findViewById(R.id.iv_Multiplication);
        divideKey = findViewById(R.id.iv_Division);
        backspaceKey = findViewById(R.id.iv_clear);
        equalsKey = findViewById(R.id.iv_Equal);
        clearKey = findViewById(R.id.tv_Clear);

        titleText = findViewById(R.id.title);

        dotKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + ".");
            }
        });

        zeroKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "0");
                onInputUpdated();
            }
        });

        doubleZeroKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "00");
            }
        });

        oneKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "1");
                onInputUpdated();
            }
        });

        twoKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "2");
                onInputUpdated();
            }
        });

        threeKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "3");
                onInputUpdated();
            }
        });

        fourKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "4");
                onInputUpdated();
            }
        });

        fiveKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "5");
                onInputUpdated();
            }
        });
        sixKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "6");
                onInputUpdated();
            }
        });
        sevenKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "7");
                onInputUpdated();
            }
        });
        eightKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "8");
                onInputUpdated();
            }
        });

        nineKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "9");
                onInputUpdated();
            }
        });

        // Each operator key first folds the field into firstOperand through computeResult, then
        // records the operator and clears the field; that clear re-enters the watcher, which
        // returns at once when firstOperand now holds a number.
        addKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                computeResult();
                pendingOperator = '+';
                infoText.setText(formatter.format(firstOperand) + "+");
                passwordField.setText(null);

            }
        });

        minusKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                computeResult();
                pendingOperator = '-';
                infoText.setText(formatter.format(firstOperand) + "-");
                passwordField.setText(null);

            }
        });
        multiplyKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                computeResult();
                pendingOperator = '*';
                infoText.setText(formatter.format(firstOperand) + "*");
                passwordField.setText(null);

            }
        });

        divideKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                computeResult();
                pendingOperator = '/';
                infoText.setText(formatter.format(firstOperand) + "/");
                passwordField.setText(null);

            }
        });

        /**
         * On Click Submitt
         */
        equalsKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The length alert does not end the handler: the calculator step after the if/else
                // still runs for any length.
                if (passwordField.length() != 4) {
                    showAlert("Password length must be 4");
                } else {
                    // The first entry is recorded only when OK is pressed, taking whatever the
                    // field holds at that moment.
                    if (getFirstPassword() == null) {
                        DialogPlusBuilder builder = DialogPlus.newDialog(ChangePassword.this);
                        builder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
                        builder.setCancelable(false);
                        final DialogPlus dialog = builder.create();
                        dialog.show();
                        Button btnOkay = (Button) dialog.findViewById(R.id.btnOkay);
                        btnOkay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setFirstPassword(passwordField.getText().toString());
                                passwordField.setText("");
                                infoText.setText("");
                                dialog.dismiss();

                            }
                        });
                        TextView msgTxt = ((TextView) dialog.findViewById(R.id.tvMsg));
                        msgTxt.setText(" Enter your password again and press '=' to confirm and Enter into Locker.");
                    } else {

                        // computeResult turns the field into firstOperand when none is held, so a
                        // match is accepted on either the raw text or its formatted number.
                        computeResult();
                        if (getFirstPassword().equals(passwordField.getText().toString()) || getFirstPassword().equals(formatter.format(firstOperand))) {
                            LockPrefs.storeValue(ChangePassword.this, "password", passwordField.getText().toString());
                            showAlert("Password change");
                        } else {
                            showAlert("Password does not match try again!");
                        }
                    }
                }
                Log.d(TAG,"new pass");
                // Runs the calculator step again; it parses the field or applies the pending
                // operator, depending on whether firstOperand already holds a number.
                computeResult();



                if (LockPrefs.getStoredValue(ChangePassword.this, "password").equals(formatter.format(firstOperand))) {
                    if (LockPrefs.getStoredValue(ChangePassword.this, "SecurityAnswer").equals("")) {
                        startActivity(new Intent(ChangePassword.this, MainActivity.class));
                    }
                    finish();
                } else {
                    // On a mismatch the result is shown and the state reset, so the next input
                    // starts a fresh first operand.
                    infoText.setText(formatter.format(firstOperand));
                    firstOperand = Double.NaN;
                    pendingOperator = '0';
                }

            }
        });
        clearKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With text present this deletes one character like backspace; only a press on an
                // empty field resets both operands and the info text.
                if((passwordField.getText().length() > 0)){
                    CharSequence text = passwordField.getText();
                    passwordField.setText(text.subSequence(0, text.length()-1));
                }
                else {
                    firstOperand = Double.NaN;
                    secondOperand = Double.NaN;
                    passwordField.setText("");
                    infoText.setText("");
                    onInputUpdated();
                }
            }
        });

        backspaceKey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Removes the last character without touching operand state.
                if((passwordField.getText().length() > 0)){
                    CharSequence text = passwordField.getText();
                    passwordField.setText(text.subSequence(0, text.length()-1));
                }
                onInputUpdated();
            }
        });


        passwordField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every change, including setText calls made inside this method, so
            // clearing the field re-enters it with length 0 before the current call continues.
            public void afterTextChanged(Editable s) {
                // Example: three digits followed by the double-zero key give five characters,
                // which land here and empty the field.
                if (passwordField.length() > 4) {
                    showAlert("Password length must be 4");
                    passwordField.setText("");
                } else if (passwordField.length() == 4) {

                    // A second four-character entry must equal the first, as typed or as the
                    // formatted firstOperand; on success it is stored, and when no operator is
                    // pending the check below then finds the stored value equal to the field and
                    // finishes the screen.
                    if (getFirstPassword() != null) {
                        if (getFirstPassword().equals(passwordField.getText().toString()) || getFirstPassword().equals(formatter.format(firstOperand))) {
                            LockPrefs.storeValue(ChangePassword.this, "password", passwordField.getText().toString());
                            Toast.makeText(ChangePassword.this, "Change Password Sucessfully", Toast.LENGTH_SHORT).show();
                        } else {
                            showAlert("Password does not match try again!");
                        }
                    } else {

                        // The first four-character entry becomes firstPassword, and the field is
                        // emptied for the confirming entry.
                        setFirstPassword(passwordField.getText().toString());
                        passwordField.setText("");
                        infoText.setText("");
                        titleText.setText("Confirm Password");
                    }
                }
                if (!Double.isNaN(firstOperand)) return; // an operator waits for its second operand
                Log.d(TAG,"new pass");
                // firstOperand is NaN here, so this parses the current text into it; an empty
                // field leaves it NaN.
                computeResult();



                // four typed digits count as they stand too, as the number drops a leading zero
                if (LockPrefs.getStoredValue(ChangePassword.this, "password").equals(formatter.format(firstOperand))
                        || passwordField.length() == 4 && LockPrefs.getStoredValue(ChangePassword.this, "password").equals(passwordField.getText().toString())) {
                    if (LockPrefs.getStoredValue(ChangePassword.this, "SecurityAnswer").equals("")) {
                        startActivity(new Intent(ChangePassword.this, MainActivity.class));
                    }
                    finish();
                } else {
                    // Each keystroke that does not match thus echoes the parsed number into
                    // infoText, and the reset makes the next change parse afresh.
                    infoText.setText(formatter.format(firstOperand));
                    firstOperand = Double.NaN;
                    pendingOperator = '0';
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible, so leaving the app
     * finishes this screen and discards any unconfirmed firstPassword.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            finish();
    }
}
