/*
 * Screen that shows one push message's title, time and body. The message arrives as a Parcelable
 * intent extra; when it already carries content, the views are filled directly. When the content
 * is missing, loadDetail requests the message by id and fills the views from the response on the
 * main thread. Both paths use the same rule for the time: the scheduled time when isTiming is 1,
 * otherwise the creation time.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.PushMessageDetail;
import com.dravator.basic.dao.model.response.user.PushMessageDetailResponse;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.api.UserApi;

import advert.RxLifecycleUtils;

import reactive.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

@Route(path = "/me/PushDetailActivity")
public class PushDetailActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    public TextView tv_title;
    @BindView(R2.id.tv_time)
    public TextView tv_time;
    @BindView(R2.id.tv_detail)
    public TextView tv_detail;


    @Override
    public int getContentView() {
        return R.layout.activity_push_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Reads the item that the push list puts under the "PUSH_DETAIL" key; without that extra
        // the screen stays blank.
        PushMsgChildEntity item = intent.getParcelableExtra("PUSH_DETAIL");
        if (item != null) {
            if (item.getTitle() != null) {
                tv_title.setText(item.getTitle());
            }

            // A null content means the list item holds only a summary, so the full text is fetched
            // and the time is set from the response.
            if (item.getContent() == null) {
                loadDetail(item.getId());
            } else {
                // A value of 1 selects the scheduled time; every other value uses the creation
                // time. A null value for the chosen time leaves the time view empty.
                if (item.getIsTiming() == 1) {
                    if (item.getTiming() != null) {
                        tv_time.setText(item.getTiming());
                    }
                } else {
                    if (item.getCreatetime() != null) {
                        tv_time.setText(item.getCreatetime());
                    }
                }
                tv_detail.setText(item.getContent());
            }
        }
    }

    @OnClick(R2.id.ib_back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        }
    }

    /**
     * Builds the request from BaseParam's map plus the message id, runs the call on the io
     * scheduler and delivers the result on the main thread.
     */
    public void loadDetail(String id) {
        HashMap<String, String> map = new BaseParam().getMap();
        map.put("id", id);

        UserApi api = RetrofitManager.getInstance().create(UserApi.class);
        api.getPushDetail(map)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindActivity(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PushMessageDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PushMessageDetailResponse response) {
                        // An unsuccessful response or null data leaves the views as initData set
                        // them.
                        if (response.isSuccess()) {
                            PushMessageDetail data = response.getData();
                            if (data != null) {
                                // Each view and value is null-checked on its own, so a missing
                                // field in the response leaves only that view unchanged.
                                if (tv_detail != null && data.getContent() != null) {
                                    tv_detail.setText(data.getContent());
                                }

                                if (tv_title != null && data.getTitle() != null) {
                                    tv_title.setText(data.getTitle());
                                }

                                if (tv_time != null) {
                                    if (data.getIsTiming() == 1) {
                                        if (data.getTiming() != null) {
                                            tv_time.setText(data.getTiming());
                                        }
                                    } else {
                                        if (data.getCreatetime() != null) {
                                            tv_time.setText(data.getCreatetime());
                                        }
                                    }
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures are only printed; the user sees whatever initData already
                        // showed.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
