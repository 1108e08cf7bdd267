package com.solmero.cyapp.zhcc.mvp.ui.start;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmero.cyapp.baselib.Appli;
import com.solmero.cyapp.baselib.basemvp.ui.BaseActivity;
import com.solmero.cyapp.baselib.entity.UpdateEntity;
import com.solmero.cyapp.baselib.utils.cache.CacheManager;
import com.solmero.cyapp.baselib.utils.download.Download;
import com.solmero.cyapp.baselib.utils.download.DownloadCallback;
import com.solmero.cyapp.baselib.utils.rxjava.RxBus;
import com.solmero.cyapp.baselib.utils.tools.EToast;
import com.solmero.cyapp.zhcc.R;
import com.solmero.cyapp.zhcc.mvp.contract.start.HomeContract;
import com.solmero.cyapp.zhcc.mvp.presenter.start.HomePresenter;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.CourseFragment;
import com.solmero.cyapp.zhcc.mvp.ui.teacher.WarningFragment;
import com.solmero.cyapp.zhcc.utils.ProgressDialogUtil;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.Arrays;

public class MainHomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {


    @BindView(R.id.course)
    RadioButton course;
    @BindView(R.id.early)
    RadioButton early;
    /**
     * Each fragment is created once and then only hidden or shown; null means it has not been
     * added yet.
     */
    private CourseFragment coursefragment;
    private WarningFragment warningFragment;
    /**
     * When true, declining the update posts the two close events, and a finished download leaves
     * the progress dialog showing.
     */
    private boolean isMustUpdate = false;
    @BindView(R.id.id_content)
    FrameLayout idContent;
    private ProgressDialogUtil mDialogUtil;
    private String mNewVersionUrl;

    @Override
    protected void init(Bundle savedInstanceState) {
        course.setChecked(true);
        // The reply arrives later through success.
        getPresenter().getApk();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        coursefragment = new CourseFragment();
        // Matches the course tab checked above, so the first screen shows courses.
        beginTransaction.add(R.id.id_content, coursefragment).commit();
        mDialogUtil = new ProgressDialogUtil(this);
        // A maximum of 100 fits onProgress, which scales a 0-to-1 fraction: 0.42 becomes 42.
        mDialogUtil.setMax(100);
        mDialogUtil.setMessage(R.string.downloading_new_ver_str);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onClick handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.course,R.id.early})
    public void onClick(View view) {
        // Both fragments are hidden first so only the chosen one stays visible; the first tap on
        // early hides courses and adds a new WarningFragment.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (coursefragment!=null){
            beginTransaction.hide(coursefragment);
        }
        if (warningFragment!=null){
            beginTransaction.hide(warningFragment);
        }
        switch (view.getId()) {
            case R.id.course:// 课程
                if (coursefragment==null){
                    coursefragment = new CourseFragment();
                    beginTransaction.add(R.id.id_content, coursefragment);
                }else {
                    beginTransaction.show(coursefragment);
                }
                break;
            case R.id.early:// 预警
                if (warningFragment==null){
                    warningFragment = new WarningFragment();
                    beginTransaction.add(R.id.id_content, warningFragment);
                }else {
                    beginTransaction.show(warningFragment);
                }
                break;
        }
        // A single commit applies the hide, add and show steps together.
        beginTransaction.commit();
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_main_home;
    }
    @Override
    public void onBackPressed() { exitBy2Click(); }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public void success(UpdateEntity updateEntity) {
        // Stays empty if the package lookup fails, so any reported version then differs and the
        // prompt appears.
        String versionName = "";
        try {
            PackageManager manager = getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName + "";

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the first row is read; an empty list throws here.
        mNewVersionUrl = updateEntity.getRows().get(0).getUrl();
        // A plain string inequality decides: installed "1.2" against reported "1.3" prompts, and
        // so does any other mismatch.
        if (!versionName.equals(updateEntity.getRows().get(0).getVersion())) {
            new AlertDialog.Builder(this).setTitle(R.string.has_a_new_version)
                    .setPositiveButton(R.string.positive, (dialog, which) -> {
                dialog.dismiss();
                        toDownload(this);
                    })
                    .setNegativeButton(R.string.negative, (dialog, which) -> {
                dialog.dismiss();
                        // Only in mandatory mode does declining post the close events to RxBus
                        // subscribers.
                        if (isMustUpdate) {
                    RxBus.get().post("close_setting_observable", true);
                    RxBus.get().post("close_main_observable", true);
                        }
                    }).setMessage(R.string.is_update_to_new_version).create().show();
        }
    }
    private void toDownload(Context context) {
        if (TextUtils.isEmpty(mNewVersionUrl)) {
            return;
        }

        // The key is the URL's hash code as text, so the same URL always maps to the same task
        // key; the file goes to the APK cache path.
        Download.getInstance().addTask(String.valueOf(mNewVersionUrl.hashCode()),
                CacheManager.getCachePath(context, CacheManager.TYPE_APK),
                mNewVersionUrl, new DownloadCallback() {
                    @Override
                    public void onStart(Progress progress) {
                        mDialogUtil.show();
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        // The fraction runs from 0 to 1; multiplying by 100 and truncating gives
                        // whole percent.
                        mDialogUtil.setProgress((int) (progress.fraction * 100));
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }

                    @Override
                    public void onError(Progress progress) {
                        mDialogUtil.dismiss();
                        EToast.get().showToast(Appli.getContext(),
                                Appli.getContext().getString(R.string.app_download_error_str));
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        // In mandatory mode the dialog stays up while the installer opens;
                        // otherwise it closes first.
                        if (!isMustUpdate) {
                            mDialogUtil.dismiss();
                        }
                        File apk = new File(progress.filePath);
                        // A file that fails the check is deleted and reported as a download error,
                        // and no install is attempted.
                        if (!hasSameSignature(apk)) {
                            mDialogUtil.dismiss();
                            apk.delete();
                            EToast.get().showToast(Appli.getContext(),
                                    Appli.getContext().getString(R.string.app_download_error_str));
                            return;
                        }
                        installApk(apk);
                    }
                });
    }
    /**
     * Reads the archive's package info with its signatures. It returns false if that info is
     * unreadable, unsigned or for another package name. Otherwise it compares the signatures with
     * those of the installed app.
     */
    private boolean hasSameSignature(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same length and the same signatures in the same order.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    private void installApk(File file) {
        // A content URI of the manifest's FileProvider: Android 7 and later refuse a file URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        // NEW_TASK is needed because the application context starts the intent; the read grant
        // lets the installer open the content URI.
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        Appli.getContext().startActivity(install);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog left up by a running download does not outlive this
        // activity's window.
        if (mDialogUtil != null) {
            mDialogUtil.dismiss();
        }
    }
}
