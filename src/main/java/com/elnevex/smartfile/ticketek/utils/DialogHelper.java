package com.elnevex.smartfile.ticketek.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belravel.integrations.ticketeklibrary.R;

public class DialogHelper {

  private static Dialog mDialog;
  private static final String TAG = DialogHelper.class.getSimpleName();
  public static String ORANGE_COLOR = "#f79646";
  public static boolean loaderShowing;

  /**
   * Method will show a non-cancelable dialog with an HTML message and clickable links.
   *
   * @param context {@link Context}
   * @param message {@link String}
   */
  public static void showHTMLMessageDialog(Context context, final String message)
      throws ClassNotFoundException {
    Spanned spanned = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      spanned = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
    } else {
      spanned = Html.fromHtml(message);
    }
    mDialog = new AlertDialog.Builder(context).setMessage(spanned)
        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dismissTransparentDialog();
          }
        }).setCancelable(false).create();
    mDialog.show();


    TextView textView = mDialog.findViewById(android.R.id.message);
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    Typeface tf =
        Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
    textView.setTypeface(tf);


  }

  /**
   * Method will show a non-cancelable message dialog; OK starts the given activity class
   * and finishes the current one.
   *
   * @param activity {@link Activity}
   * @param message {@link String}
   * @param intentClassName fully qualified name of the activity class to start
   */
  public static void showMessageDialogWithIntent(Activity activity, String message,
      final String intentClassName)
      throws ClassNotFoundException {
    Log.e(TAG, "showMessageDialogWithIntent");

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage(message)
        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            try {
              if (intentClassName != null) {
                Intent intent = new Intent(activity, Class.forName(intentClassName));
                activity.startActivity(intent);
              }
            } catch (ClassNotFoundException e) {
              e.printStackTrace();
            }
            activity.finish();
          }
        });
    builder.setCancelable(false);
    AlertDialog alert = builder.create();
    alert.show();

  }

  /**
   * Method will show a yes/no dialog with the message; yes calls the given listener.
   *
   * @param context {@link Context}
   * @param message {@link String}
   * @param listener listener for the yes button
   */

  public static void showDialogMessageWithListener(Context context, String message,
      DialogInterface.OnClickListener listener) {

    if (context != null) {
      try {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(message)
            .setPositiveButton(context.getString(R.string.label_yes), listener)
            .setNegativeButton(context.getString(R.string.label_no), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dismissTransparentDialog();

              }
            });
        AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
          @Override
          public void onShow(DialogInterface dialog) {
            Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            nbutton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            pbutton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
          }
        });
        alert.show();

      } catch (Exception e) {
        DebugHelper.printException(e);
      }
    }
  }


  /**
   * Function to display an dialog if the SSL Validation failed
   *
   * @param context context of the activity
   * @param handler handler from the callback
   * @param error error from the callback
   */
  public static void showSSLWarningDialog(final Context context,
      final SslErrorHandler handler,
      SslError error) {
    int primaryError = error.getPrimaryError();

    String message = "";
    switch (primaryError) {
      case SslError.SSL_EXPIRED:
        message = "The certificate has expired.";
        break;
      case SslError.SSL_NOTYETVALID:
        message = "The certificate is not yet valid.";
        break;
      case SslError.SSL_IDMISMATCH:
        message = "The certificate Hostname mismatch.";
        break;
      case SslError.SSL_UNTRUSTED:
        message = "The certificate authority is not trusted.";
        break;
      default:
        message = "SSL Certificate error.";
        break;
    }

    String continueStr = "continue";
    String cancelStr = "cancel";
    message += " The page will not be loaded.";

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("SSL Certificate Error");
    builder.setMessage(message);
    builder.setPositiveButton(continueStr, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The page is not loaded past a certificate error
        handler.cancel();
      }
    });
    builder.setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
        ((Activity) context).finish();
      }
    });
    final AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * Method will dismiss the dialog.
   */
  public static void dismissTransparentDialog() {
    if (mDialog != null && mDialog.isShowing()) {
      mDialog.dismiss();
    }
  }

}
