/*
 * Drives sign-in around one static credential object, shared by this class's static helpers and
 * its instance, whose account name is read from, written to and cleared under
 * PrefKeys.ACCOUNT_NAME through Logger. onCreate rebuilds the credential and reapplies the stored
 * name. If credential.a() is then non-null, it sets RESULT_OK and finishes; either way it lays out
 * the form. pickAccount either starts the intent from credential.b() with request code 1 or asks
 * for GET_ACCOUNTS with code 16, and onRequestPermissionsResult makes that same start after a
 * grant. Results under any code but 2 that carry an account name are saved and handed to
 * submitEmail, which runs SignInTask.
 */
package com.garvolor.mersal;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.b.c;
import android.support.v7.a.af;
import android.support.v7.a.ag;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import com.google.android.gms.common.ConnectionResult;
import com.garvolor.mersal.util.Logger;
import com.garvolor.mersal.util.PrefKeys;

public class SignInActivity extends ag{

    static final String TAG = SignInActivity.class.getSimpleName();
    
    /**
     * Each of isSignedIn, resetCredential, restoreCredential and onCreate replaces this with a
     * newly built object, so getCredential returns whichever one was built last.
     */
    private static com.google.a.a.b.a.a.b.a.a_2 credential;
    
    EditText emailInput;
    Button signInButton,cancelButton;
    ProgressBar progressBar;
    int counter = 0;
    
    
    /** Initialize credential and restore the account name from Shared Preference.
     *
     * @return true if an account name is selected
     */
    public static boolean isSignedIn(Context context) {
        boolean isSignedIn = false;
        // Any exception while building or querying the credential is printed, and the method
        // returns false.
        try {

            credential = com.google.a.a.b.a.a.b.a.a_2.a(context, "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
            credential.a(Logger.getString(PrefKeys.ACCOUNT_NAME, null));
            Logger.log("IsSignin",credential.a() != null);
            isSignedIn = credential.a() != null;

        } catch (final Exception e) {
            e.printStackTrace();
        }
        return isSignedIn;

    }


     /** Initialize credential and clear the previously saved account name and the sent-token flag
     * in Shared Preference
     */
    public static void resetCredential(Context context){

        credential = com.google.a.a.b.a.a.b.a.a_2.a(context, "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");

        // Besides the account name, the SENT_TOKEN_TO_SERVER flag is also reset to false below.
        Logger.putPreference(context, PrefKeys.ACCOUNT_NAME, null);

        credential.a((String) null);

        Logger.putPreference(context, "SENT_TOKEN_TO_SERVER", false);

    }


    /** Initialize credential and restore the account name from Shared Preference.
     */
    public static void restoreCredential(Context context) {
        credential = com.google.a.a.b.a.a.b.a.a_2.a(context, "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        String accountName = Logger.getString(PrefKeys.ACCOUNT_NAME, null);
        credential.a(accountName);
    }


    
    /**
     * Binds the views and their listeners. The email field is prefilled only when a display_name
     * value is stored.
     */
    private void drawUi() {
        setContentView(R.layout.activity_sign_in);

        progressBar = (ProgressBar)findViewById(R.id.progressBar1);
        emailInput = (EditText)findViewById(R.id.editText);
        signInButton = (Button)findViewById(R.id.sign_btn);
        cancelButton = (Button)findViewById(R.id.update_cancel);

        findViewById(R.id.textView2).setOnClickListener(new SignInTextClickListener(this));

        if(Logger.getString("display_name", null) != null){
            emailInput.setText((Logger.getValue("display_name")));
        }


        signInButton.setOnClickListener(new SignInClickListener(this));

        cancelButton.setOnClickListener(new SignInCancelClickListener(this));


    }
    
    /**
     * Writes the name under PrefKeys.ACCOUNT_NAME and into the credential. A null name, as
     * onCreate passes when nothing is stored, is written as is.
     */
    private void saveAccountName(String authAccount) {
        Logger.putString(PrefKeys.ACCOUNT_NAME, authAccount);
        credential.a(authAccount);
    }
    
    /**
     * The email argument goes only to Logger.setEmail. SignInTask receives the stored DISPLAY_NAME
     * value, which is first replaced by the field's text when the field is non-empty.
     */
    private void submitEmail(String email) {
    	Logger.setEmail(email);
    	if (emailInput.getText().length() > 0) {
            Logger.putString(PrefKeys.DISPLAY_NAME, emailInput.getText().toString());
        }
        new SignInTask(this).execute(Logger.getValue(PrefKeys.DISPLAY_NAME));
    }
    
    private void finishWithResult(int resultCode) {        
        // An empty Intent is attached so the caller's onActivityResult receives non-null data.
        this.setResult(resultCode, new Intent());
        finish();
    }
    
    /**
     * Start the account chooser, asking for the GET_ACCOUNTS permission first
     * when it is not granted.
     */
    final void pickAccount() {

        int permissionCheck = c.a(this, Manifest.permission.GET_ACCOUNTS);
        // The denied branch uses request code 16, which is the code onRequestPermissionsResult
        // handles.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // start the account chooser
            startActivityForResult(credential.b(), 1);

        } else {
            android.support.v4.app.a_2.a(this, new String[]{Manifest.permission.GET_ACCOUNTS}, 16);
        }
    }



    public static com.google.a.a.b.a.a.b.a.a_2 getCredential() {
        return SignInActivity.credential;
    }
    
    
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.context = this;
        credential = com.google.a.a.b.a.a.b.a.a_2.a(this, "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        Logger.log("Accounttttttt", Logger.getValue(PrefKeys.ACCOUNT_NAME));
        // Reapplies the stored name, or null if none is stored, to the freshly built credential so
        // hasAccount reflects it.
        saveAccountName(Logger.getString(PrefKeys.ACCOUNT_NAME, null));

        // finish() does not return from onCreate, so drawUi still runs after this branch.
        if (hasAccount()) {
            finishWithResult(Activity.RESULT_OK);
        }
        drawUi();
    }


   @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // A grant makes the same start that pickAccount would have made. A denial or empty
            // arrays shows a message and closes without setting a result.
            case 16: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startActivityForResult(credential.b(), 1);
                } else {
                    Logger.showMessage(getString(R.string.acct_permission_request), 6);
                    this.finish();

                }
                return;
            }
        }
    }
    
    @Override
    protected final void onResume() {
        super.onResume();    
    }

    private boolean hasAccount() {
        return credential.a() != null;
    }
    
    @Override
    protected final void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 is handled only on failure, by rerunning checkPlayServices. Every other code,
        // including pickAccount's 1, is treated as an account pick.
        switch (requestCode) {
            case 2:
                if (resultCode != Activity.RESULT_OK)
                    checkPlayServices(this);
                break;
            default:
                Logger.debug("result", resultCode);

                // When the extras carry KEY_ACCOUNT_NAME, the name is saved and submitted, and the
                // break skips the relaunch below.
                if (data != null && data.getExtras() != null) {
                    String authAccount = data.getExtras().getString(AccountManager.KEY_ACCOUNT_NAME);

                    if ( authAccount != null) {
                        Logger.log("Set Acct", authAccount);
                        saveAccountName(authAccount);
                        submitEmail(authAccount);
                        break;

                    }
                }

                // Without a name, any result other than RESULT_CANCELED starts the credential.b()
                // intent again. For example, RESULT_OK with no extras reopens it, while a cancel
                // leaves this screen showing.
                if (resultCode != Activity.RESULT_CANCELED) {
                    startActivityForResult(credential.b(), 1);
                }
        }
    }


    /**
     * Check if the device supports Google Play Services and show an error dialog
     * for problems the user can resolve.
     *
     * @return true if Google Play Services is available
     */
    public boolean checkPlayServices(final Activity activity) {
        boolean hasMinPlayServices = false;
        int resultCode;

        com.google.android.gms.common.c apiAvailability = com.google.android.gms.common.c.a();
        resultCode = apiAvailability.a(activity);

        // Only SUCCESS returns true. The four listed errors show the dialog from apiAvailability.a
        // and return false, and any other code returns false with no dialog.
        switch (resultCode) {
            case ConnectionResult.SUCCESS:
                hasMinPlayServices = true;
                break;

            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:

                final Dialog dialog = apiAvailability.a(activity, resultCode, 0);
                dialog.setOnCancelListener(new PlayServicesCancelListener(this, activity));

                dialog.show();


        }

        return hasMinPlayServices;
    }

    final void showPolicyDialog() {
        Dialog dialog;


        // Builds the dialog with two policy strings and an OK button handled by
        // PolicyOkClickListener, then shows it.
        af builder = new af(SignInActivity.this, R.style.Theme_ThemeDark_Dialog_Alert);
        builder.b(getString(R.string.policy_text4))

                .a(getString(R.string.policy_text))
                .a(getString(R.string.dialog_ok), new PolicyOkClickListener(this));

        dialog = builder.b();
        dialog.show();


    }

}
