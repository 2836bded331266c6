/*
 * Base for screens. onCreate inflates the layout, binds views with ButterKnife, creates and
 * attaches the presenter, adds the activity to the app-wide list, and then calls initViews and
 * loadData in that order. onDestroy undoes the binding, any EventBus registration and the list
 * entry. Subclasses supply the four abstract hooks, and initTitle fills a shared title bar that
 * the layout must contain.
 */
package com.raltaro.kangmeishangjiash.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before binding, because ButterKnife looks up its views in the
        // content view.
        setContentView(attachLayoutRes());
        unbinder = ButterKnife.bind(this);
        // A subclass may return null when the screen has no presenter; attachView is then skipped.
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        BaseApplication.addActivity(this);
        // initViews runs only after binding and presenter attachment so that it can use both, and
        // loadData runs last.
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        // Some screens register with EventBus and never unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BaseApplication.leaveActivity(this);
        super.onDestroy();
    }

    protected void initTitle(boolean showBack, boolean showTitle, String title) {
        initTitle(showBack, showTitle, title, false, "");
    }

    protected void initTitle(boolean showBack, boolean showTitle, String title, boolean showRight, String rightText) {
        // The layout must include back_img, title_tv and right_text. findViewById returns null for
        // a missing view, and the following call on it throws.
        ImageView backImg = findViewById(R.id.back_img);
        backImg.setVisibility(showBack ? View.VISIBLE : View.GONE);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        titleTv.setText(title);
        TextView rightTv = findViewById(R.id.right_text);
        rightTv.setVisibility(showRight ? View.VISIBLE : View.GONE);
        rightTv.setText(rightText);
    }

    protected abstract int attachLayoutRes();

    protected abstract P onCreatePresenter();

    protected abstract void initViews();

    protected abstract void loadData();
}
