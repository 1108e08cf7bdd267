package com.solmero.cyapp.baselib.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.solmero.cyapp.baselib.Appli;
import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.utils.cache.CacheManager;
import com.solmero.cyapp.baselib.utils.download.Download;
import com.solmero.cyapp.baselib.utils.download.DownloadCallback;
import com.solmero.cyapp.baselib.utils.net.ApiClient;
import com.solmero.cyapp.baselib.utils.rxjava.RxBus;
import com.solmero.cyapp.baselib.utils.tools.EToast;
import com.solmero.cyapp.baselib.utils.tools.Utils;
import com.lzy.okgo.model.Progress;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateDialog {
    private String _appName = Appli.getContext().getResources().getString(R.string.app_name);
    private int _verCode;
    private String _verName;
    /**
     * From apkForceUpgrade: turns the negative button into exit and keeps the download progress
     * dialog open after the download finishes.
     */
    private boolean isMustUpdate;
    private String _newVerName;
    private int _newVerCode;
    private String _newVerUrl;
    private String _newVerPath;
    private String _environmental;
    private Disposable disposable;
    private ProgressDialog progressDialog;
    private ProgressDialog downloadProgressDialog;

    /**
     * isCheck marks a check the user asked for. It shows the checking dialog, offers a newer
     * version even when the server does not ask for an alert, and reports when the app is already
     * current.
     */
    public UpdateDialog(final Context context, final boolean isCheck) {
        _verName = Utils.getVersionName(context);
        _verCode = Utils.getVersionCode(context);
        if (isCheck) {
            progressDialog = ProgressDialog.show(context, "", context.getString(R.string.app_check_new_ver_str));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
        // Built now but shown only when a download starts; it cannot be cancelled, so the user
        // waits for the download.
        downloadProgressDialog = new ProgressDialog(context);
        downloadProgressDialog.setCanceledOnTouchOutside(false);
        downloadProgressDialog.setCancelable(false);
        downloadProgressDialog.setMessage(context.getString(R.string.downloading_new_ver_str));
        // these store channels skip the in-app update check
        try {
            // The listed channels close the checking dialog and return before any request. Missing
            // meta-data throws and is swallowed, so the check goes ahead.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            if (!TextUtils.isEmpty(channel) && (channel.equals("EB_360") || channel.equals("EB_YYB") || channel.equals("EB_HW") ||
                    channel.equals("EB_OPPO") || channel.equals("EB_XM"))) {
                if (progressDialog != null) progressDialog.dismiss();
                return;
            }
        } catch (Exception e) {
        }

        disposable = ApiClient.getUpdateInfo()
                .doOnComplete(() -> {
                    disposable.dispose();
                })
                .subscribe(data -> {
                    if (progressDialog != null) progressDialog.dismiss();
                    _newVerName = data.apkVersion;
                    _newVerCode = data.apkCode;
                    _newVerUrl = data.apkDownloadURL;
                    isMustUpdate = data.apkForceUpgrade;

                    _environmental = "T";

                    // Compares version codes, not names: installed 12 against server 13 prompts,
                    // 13 against 13 does not. A background check (isCheck false) prompts only when
                    // apkAlert is set.
                    if (_verCode < _newVerCode && (isCheck || data.apkAlert)) {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(R.string.tip_str).
                                    setMessage(context.getString(R.string.app_find_new_ver_str, _newVerName))
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.confirm_str, (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                        toDownload(context);
                                    })
                                    .setNegativeButton(isMustUpdate ? R.string.exit_str : R.string
                                            .cancel_str, (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                        if (isMustUpdate) {
                                            // Declining a forced update posts both close events on
                                            // RxBus for whatever subscribes to them.
                                            RxBus.get().post("close_setting_observable", true);
                                            RxBus.get().post("close_main_observable", true);
                                        }
                                    }).show();
                        } catch (Exception e) {
                            // Failures while building or showing the prompt are printed and
                            // otherwise ignored.
                            e.printStackTrace();
                        }
                    } else {
                        if (isCheck)
                            EToast.get().showToast(Appli
                                    .getContext(), context.getString(R.string.app_already_new_ver_str));
                    }

                }, throwable -> {
                    // A failed request only closes the checking dialog; the user sees no error
                    // message.
                    if (progressDialog != null) progressDialog.dismiss();
                });
    }

    private void toDownload(Context context) {
        // No URL from the server means no download and no message.
        if (TextUtils.isEmpty(_newVerUrl)) {
            return;
        }
        // The URL's hashCode string is the task tag, so the same URL always yields the same tag;
        // the file goes to the APK cache directory.
        Download.getInstance().addTask(String.valueOf(_newVerUrl
                        .hashCode()), CacheManager.getCachePath(context, CacheManager.TYPE_APK),
                _newVerUrl, new
                        DownloadCallback() {
                            @Override
                            public void onStart(Progress progress) {
                                downloadProgressDialog.show();
                            }

                            @Override
                            public void onProgress(Progress progress) {
                                downloadProgressDialog.setMax(100);
                                // fraction runs from 0 to 1, so 0.42 shows as 42 of 100.
                                downloadProgressDialog.setProgress((int) (progress.fraction * 100));
                            }

                            @Override
                            public void onError(Progress progress) {
                                downloadProgressDialog.dismiss();
                                EToast.get().showToast(Appli.getContext(), Appli
                                        .getContext().getString(R.string.app_download_error_str));
                            }

                            @Override
                            public void onFinish(File file, Progress progress) {
                                // For a forced update the progress dialog, which cannot be
                                // cancelled, stays on screen behind the installer.
                                if (!isMustUpdate) downloadProgressDialog.dismiss();
                                installApk(new File(progress.filePath));
                            }

                            @Override
                            public void onRemove(Progress progress) {
                            }
                        });
    }

    private void installApk(File file) {
        // A package whose signature does not match is refused with the download error toast and
        // never opened.
        if (!isSignedLikeInstalledApp(file)) {
            EToast.get().showToast(Appli.getContext(), Appli
                    .getContext().getString(R.string.app_download_error_str));
            return;
        }
        Uri data = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The activity is started from the application context, not from an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        Appli.getContext().startActivity(intent);
    }

    private boolean isSignedLikeInstalledApp(File file) {
        Context context = Appli.getContext();
        PackageManager pm = context.getPackageManager();
        try {
            // Reads the downloaded file's package name and signatures without installing it; an
            // unreadable file gives null.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so signature order and duplicates do not matter, but each side
            // must hold the same signatures.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            // Any lookup failure counts as a mismatch, which blocks the install.
            return false;
        }
    }

}
