// Stand-in for RxPermissions: asks the system for the permissions that are not granted yet and
// emits true only when every one of them is granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static int sRequests;
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        PublishSubject<Boolean> result = PublishSubject.create();
        // Launches the request right away, not on subscribe as the library does, and the
        // PublishSubject passes its one result only to observers subscribed by then.
        mActivity.getActivityResultRegistry().register("rxpermissions" + sRequests++,
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    result.onNext(!granted.isEmpty() && !granted.containsValue(false));
                    result.onComplete();
                }).launch(missing.toArray(new String[0]));
        return result;
    }
}
