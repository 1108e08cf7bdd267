/*
 * Exercises the update flow that begins on the home screen after login: the version list request,
 * the ask dialog, and what its buttons lead to. Dialogs are found among Robolectric's shown
 * dialogs by their texts or views. Tests edit the server's version data with serverWith before
 * logging in, and set package signatures through the package manager shadow to reach the install
 * intent. The download record, the cache file and the progress dialog are checked once an error
 * toast or an install intent shows the flow has ended.
 */
package com.solmero.cyapp.zhcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Progress;
import com.solmero.cyapp.baselib.utils.cache.CacheManager;
import com.solmero.cyapp.baselib.utils.download.Download;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.InputStream;

/** Job 4: the version check on the home screen's start, the download with progress, the signature check. */
public class UpdateTest extends Harness {

    /**
     * ASK is text shown in the ask dialog. ERROR is the toast seen both when the download fails
     * and when the downloaded archive is refused.
     */
    private static final String ASK = "发现新版本";
    private static final String ERROR = "新版本下载失败";

    /** The showing dialog whose texts include the given one, or null. */
    private static AlertDialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Matches any text in the dialog's view tree, and the first such AlertDialog found is
            // returned.
            if (d instanceof AlertDialog && texts(d.getWindow().getDecorView()).contains(text)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** ProgressDialogUtil's dialog once shown (showing or not), or null. */
    private static AlertDialog progressDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.progressBar) != null) {
                // Finding the dialog also checks its tip, so a wrong tip fails the calling test.
                assertEquals("正在下载新版本…", ((TextView) d.findViewById(R.id.tvTip)).getText().toString());
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** The home screen once the version list has come and the dialog asks. */
    private AlertDialog homeAsks() {
        login();
        // The version list arrives after login, so the dialog is waited for.
        waitUntil(() -> dialog(ASK) != null);
        return dialog(ASK);
    }

    /** The version entry of the data with this version name. */
    private static JsonObject version(JsonObject data, String name) {
        for (JsonElement e : data.getAsJsonArray("versions")) {
            // Entries match on their "version" field; a name that is absent ends the test with an
            // AssertionError.
            if (e.getAsJsonObject().get("version").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void newerVersionAsksAndCancelCloses() {
        AlertDialog ask = homeAsks();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否立即更新到最新版本？"));
        assertEquals(1, server.requests("/school/versionUpdate/list").size());
        // Cancel closes the dialog, and no download is requested and no progress dialog is ever
        // shown.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(ask.isShowing());
        assertTrue(server.requests("/download/").isEmpty());
        assertNull(progressDialog());
    }

    @Test
    public void okDownloadsWithProgressThenRefusesTheUnsignedArchive() {
        AlertDialog ask = homeAsks();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ERROR.equals(toast()));
        assertFalse(ask.isShowing());
        // Only the 1.2.2 archive was requested, exactly once.
        assertEquals(1, server.requests("/download/cyapp-1.2.2.apk").size());

        // The progress dialog showed at the start and closed at the end.
        assertFalse(progressDialog().isShowing());

        // The download finished (so the toast is the signature check's, not a download error) into the cache.
        String url = server.baseUrl() + "/download/cyapp-1.2.2.apk";
        // The download record is keyed by the URL's hash code as a string. It must hold the path
        // under the APK cache directory, the FINISH status and a fraction of 1, which gives 100.
        Progress record = Download.getInstance().getInfo(String.valueOf(url.hashCode()));
        File apk = new File(CacheManager.getCachePath(RuntimeEnvironment.getApplication(), CacheManager.TYPE_APK),
                "cyapp-1.2.2.apk");
        assertEquals(apk.getAbsolutePath(), record.filePath);
        assertEquals(Progress.FINISH, record.status);
        assertEquals("progress reached 100", 100, (int) (record.fraction * 100));
        // The finished file is gone and no installer started, so the refusal came after a complete
        // download.
        assertFalse("the unsigned archive is deleted", apk.exists());
        assertNull(nextStarted());
    }

    @Test
    public void sameVersionAsksNothing() throws Exception {
        // With the 1.2.2 entry removed, the list still comes but no ask dialog shows.
        serverWith(data -> data.getAsJsonArray("versions").remove(version(data, "1.2.2")));
        login();
        waitUntil(() -> !server.requests("/school/versionUpdate/list").isEmpty());
        // settle() lets anything queued after the list request run before the dialog is looked
        // for.
        settle();
        assertNull(dialog(ASK));
    }

    @Test
    public void failedDownloadShowsTheErrorToast() throws Exception {
        // With the 1.2.2 entry pointing at /apk/none.apk, that path is requested once and the flow
        // ends with the error toast and a closed progress dialog.
        serverWith(data -> version(data, "1.2.2").addProperty("url", "http://files.example/apk/none.apk"));
        AlertDialog ask = homeAsks();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ERROR.equals(toast()));
        assertEquals(1, server.requests("/apk/none.apk").size());
        assertFalse(progressDialog().isShowing());
    }

    @Test
    public void anArchiveSignedLikeTheAppGoesToTheInstallerAsAContentUri() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The app and the archive expected at the cache path get the same signatures, so the
        // signature check passes.
        Signature[] key = {new Signature("0a0b0c")};
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = key;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = key;
        File apk = new File(CacheManager.getCachePath(app, CacheManager.TYPE_APK), "cyapp-1.2.2.apk");
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        homeAsks().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda store the intent it sees.
        Intent[] install = new Intent[1];
        waitUntil(() -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The content URI opens onto the whole archive: the bytes available equal the file's
        // length.
        try (InputStream in = app.getContentResolver().openInputStream(install[0].getData())) {
            assertEquals(apk.length(), in.available());
        }
    }
}
