/*
 * Builds share intents for plain text, email, SMS and one fixed messaging package, and starts each
 * through a single helper that uses MainActivity's application context. When no installed app can
 * handle an intent, the helper shows a short toast instead of letting the exception escape.
 */
package com.brarovio.chalisa;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Share intents of the Share dialog, started from MainActivity. An empty recipient leaves the
 * choice to the user.
 */
public class ShareUtils
{
    public static void shareWithSubject(String subject, String text)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(intent);
    }

    /** Email. */
    public static void shareToApp(String to, String subject, String text)
    {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(intent);
    }

    /** SMS. */
    public static void shareToMessenger(String to, String text)
    {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to));
        // SMS apps take the message from the sms_body extra, not from EXTRA_TEXT.
        intent.putExtra("sms_body", text);
        start(intent);
    }

    /** WhatsApp. */
    public static void shareText(String text)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setPackage limits the intent to that one app. If it is not installed, startActivity
        // throws ActivityNotFoundException and start shows the toast.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(intent);
    }

    private static void start(Intent intent)
    {
        Context context = MainActivity.getAppContext();
        try
        {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException ex)
        {
            Toast.makeText(context, "No app found to share with", Toast.LENGTH_SHORT).show();
        }
    }
}
