/*
 * Binds the mine screen's views into a MineFragment and routes their clicks through ButterKnife's
 * Unbinder contract. The constructor looks up each required view under source and stores it in a
 * fragment field. For clickable views it also installs a DebouncingOnClickListener that forwards
 * to the single target.onViewClicked handler, and keeps the view here. unbind reverses this
 * exactly once: it clears target, nulls all 32 fragment fields the constructor set, then removes
 * all 19 listeners and drops the kept views. Fragment fields hold views only between construction
 * and unbind.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pritania.R;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null marks the bindings as cleared, which is what
     * the guard in unbind checks.
     */
    private MineFragment target;

    /**
     * These references are kept only so unbind can detach the click listeners.
     */
    private View ivMineHeadView;
    private View tvMineNameView;
    private View ivAddActiveView;
    private View ivAddScoreView;
    private View ivMineSignInView;
    private View ivFeedbackView;
    private View ivCallServiceView;
    private View ivSettingView;
    private View rlBindingAccountView;
    private View rlShareView;
    private View rlWheelTimesView;
    private View rlWishListView;
    private View tvUserAgreementView;
    private View tvPrivacyPolicyView;
    private View tvLogOffView;
    private View rlMineExchangeCodeView;
    private View rlMineExchangeDetailView;
    private View rlMineBagView;
    private View rlExchangeRecordView;

    /**
     * source must contain every id looked up below. The first missing or wrongly typed view aborts
     * construction with an exception, and any views wired before that point keep their listeners.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null. The description string is used only
        // in that exception's message, naming the field and method that needed the id.
        view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mIvHead' and method 'onViewClicked'");
        // castView checks the found view against the declared class. A layout element of another
        // type fails here, naming the field, instead of causing a ClassCastException later in the
        // fragment.
        target.mIvHead = Utils.castView(view, R.id.iv_mine_head, "field 'mIvHead'", ShapeableImageView.class);
        ivMineHeadView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap on the head image calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view funnels into this same handler with the clicked view as
                // argument. onViewClicked must therefore tell the sources apart by the view it
                // receives, for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'mTvName' and method 'onViewClicked'");
        target.mTvName = Utils.castView(view, R.id.tv_mine_name, "field 'mTvName'", TextView.class);
        tvMineNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. No reference is kept
        // for display-only views like this one, because unbind has no listener to remove from
        // them.
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_mine_score, "field 'mTvScore'", TextView.class);
        target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_mine_active, "field 'mTvActive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_active, "field 'ivAddActive' and method 'onViewClicked'");
        target.ivAddActive = Utils.castView(view, R.id.iv_add_active, "field 'ivAddActive'", ImageView.class);
        ivAddActiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_score, "field 'ivAddScore' and method 'onViewClicked'");
        target.ivAddScore = Utils.castView(view, R.id.iv_add_score, "field 'ivAddScore'", ImageView.class);
        ivAddScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_sign_in, "field 'ivMineSignIn' and method 'onViewClicked'");
        target.ivMineSignIn = Utils.castView(view, R.id.iv_mine_sign_in, "field 'ivMineSignIn'", ImageView.class);
        ivMineSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The daily-task image gets only a field, so taps on it are not routed to onViewClicked by
        // this binding.
        target.ivDailyTask = Utils.findRequiredViewAsType(source, R.id.iv_daily_task, "field 'ivDailyTask'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedBack' and method 'onViewClicked'");
        target.ivFeedBack = Utils.castView(view, R.id.iv_feedback, "field 'ivFeedBack'", ImageView.class);
        ivFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call_service, "field 'ivCallService' and method 'onViewClicked'");
        target.ivCallService = Utils.castView(view, R.id.iv_call_service, "field 'ivCallService'", ImageView.class);
        ivCallServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The music check box gets no listener here, so its checked changes must be handled by the
        // fragment itself.
        target.cbMusic = Utils.findRequiredViewAsType(source, R.id.cb_music, "field 'cbMusic'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_binding_account, "field 'rlBinding' and method 'onViewClicked'");
        target.rlBinding = Utils.castView(view, R.id.rl_binding_account, "field 'rlBinding'", RelativeLayout.class);
        rlBindingAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The element with id ll_rule must be a ConstraintLayout or a subclass, despite the
        // linear-layout style name of the field.
        target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", ConstraintLayout.class);
        target.ivBindingAccount = Utils.findRequiredViewAsType(source, R.id.iv_binding_account, "field 'ivBindingAccount'", ImageView.class);
        // The Banner comes from the com.youth.banner library; only its reference is bound here,
        // and its data and start are left to the fragment.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_mine_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tvShareDesc'", TextView.class);
        target.tvShareGoto = Utils.findRequiredViewAsType(source, R.id.tv_share_goto, "field 'tvShareGoto'", TextView.class);
        target.tvBindingDesc = Utils.findRequiredViewAsType(source, R.id.tv_binding_account_desc, "field 'tvBindingDesc'", TextView.class);
        target.tvBindingGoto = Utils.findRequiredViewAsType(source, R.id.tv_binding_account_goto, "field 'tvBindingGoto'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wheel_times, "field 'rlWheelTimes' and method 'onViewClicked'");
        target.rlWheelTimes = Utils.castView(view, R.id.rl_wheel_times, "field 'rlWheelTimes'", RelativeLayout.class);
        rlWheelTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWheelTimesTitle = Utils.findRequiredViewAsType(source, R.id.tv_wheel_times_title, "field 'tvWheelTimesTitle'", TextView.class);
        target.tvWheelTimesDesc = Utils.findRequiredViewAsType(source, R.id.tv_wheel_times_desc, "field 'tvWheelTimesDesc'", TextView.class);
        target.tvWheelTimesGoto = Utils.findRequiredViewAsType(source, R.id.tv_wheel_times_goto, "field 'tvWheelTimesGoto'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wish_list, "field 'rlWishList' and method 'onViewClicked'");
        target.rlWishList = Utils.castView(view, R.id.rl_wish_list, "field 'rlWishList'", RelativeLayout.class);
        rlWishListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWishListDesc = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_desc, "field 'tvWishListDesc'", TextView.class);
        target.tvWishListGoto = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_goto, "field 'tvWishListGoto'", TextView.class);
        target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
        target.llDailyTask = Utils.findRequiredViewAsType(source, R.id.ll_daily_task, "field 'llDailyTask'", LinearLayout.class);
        // The exchange container is bound as a field, while its rows below are click-only.
        target.llMineExchange = Utils.findRequiredViewAsType(source, R.id.ll_mine_exchange, "field 'llMineExchange'", LinearLayout.class);
        // These entries have no field on the fragment; only their click is bound.
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_log_off, "method 'onViewClicked'");
        tvLogOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_exchange_code, "method 'onViewClicked'");
        rlMineExchangeCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_exchange_detail, "method 'onViewClicked'");
        rlMineExchangeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_bag, "method 'onViewClicked'");
        rlMineBagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the 19 clickable views; each one has a matching listener removal in
        // unbind.
        view = Utils.findRequiredView(source, R.id.rl_exchange_record, "method 'onViewClicked'");
        rlExchangeRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * May be called only once; a second call throws because target is already null.
     */
    @Override
    public void unbind() {
        // The field is copied to a local first, so the fragment stays reachable for nulling its
        // fields after this.target is cleared.
        MineFragment target = this.target;
        // A second unbind, or an unbind after a failed construction that never set target, lands
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marking the binding as cleared before any other work means a repeated call fails at the
        // check above.
        this.target = null;

        // After this, any read of these fields by the fragment gets null, so the fragment must not
        // touch them once unbind has run.
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvScore = null;
        target.mTvActive = null;
        target.ivAddActive = null;
        target.ivAddScore = null;
        target.ivMineSignIn = null;
        target.ivDailyTask = null;
        target.ivFeedBack = null;
        target.ivCallService = null;
        target.ivSetting = null;
        target.cbMusic = null;
        target.rlBinding = null;
        target.llRule = null;
        target.ivBindingAccount = null;
        target.mBanner = null;
        target.mTvTip = null;
        target.rlShare = null;
        target.tvShareDesc = null;
        target.tvShareGoto = null;
        target.tvBindingDesc = null;
        target.tvBindingGoto = null;
        target.rlWheelTimes = null;
        target.tvWheelTimesTitle = null;
        target.tvWheelTimesDesc = null;
        target.tvWheelTimesGoto = null;
        target.rlWishList = null;
        target.tvWishListDesc = null;
        target.tvWishListGoto = null;
        target.tvRedPoint = null;
        target.llDailyTask = null;
        target.llMineExchange = null;

        // Each anonymous listener captures target. Removing them stops the views from keeping the
        // fragment reachable and stops late clicks from reaching onViewClicked after unbinding.
        ivMineHeadView.setOnClickListener(null);
        ivMineHeadView = null;
        tvMineNameView.setOnClickListener(null);
        tvMineNameView = null;
        ivAddActiveView.setOnClickListener(null);
        ivAddActiveView = null;
        ivAddScoreView.setOnClickListener(null);
        ivAddScoreView = null;
        ivMineSignInView.setOnClickListener(null);
        ivMineSignInView = null;
        ivFeedbackView.setOnClickListener(null);
        ivFeedbackView = null;
        ivCallServiceView.setOnClickListener(null);
        ivCallServiceView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        rlBindingAccountView.setOnClickListener(null);
        rlBindingAccountView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        rlWheelTimesView.setOnClickListener(null);
        rlWheelTimesView = null;
        rlWishListView.setOnClickListener(null);
        rlWishListView = null;
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
        tvLogOffView.setOnClickListener(null);
        tvLogOffView = null;
        rlMineExchangeCodeView.setOnClickListener(null);
        rlMineExchangeCodeView = null;
        rlMineExchangeDetailView.setOnClickListener(null);
        rlMineExchangeDetailView = null;
        rlMineBagView.setOnClickListener(null);
        rlMineBagView = null;
        // With the last kept view dropped, this binding object no longer holds any view or the
        // fragment.
        rlExchangeRecordView.setOnClickListener(null);
        rlExchangeRecordView = null;
    }
}
