/*
 * Connects GameListFragment to its inflated layout through ButterKnife. The constructor looks up
 * each view by id and stores the ones the fragment declares as fields. It also attaches a click
 * listener to twelve views, and each listener forwards to target.onViewClicked. The clickable
 * views are also kept in this object, so unbind can detach their listeners after clearing the
 * fragment's fields. The constructor needs a view tree that contains every listed id, and unbind
 * may be called only once per binding.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class GameListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private GameListFragment target;

    /**
     * References to the twelve clickable views, kept only so unbind can remove their listeners.
     * luckWheelView and cardComposeView have no matching field in the fragment.
     */
    private View biddingView;
    private View clockInView;
    private View daTiView;
    private View oneLineView;
    private View choujiangView;
    private View jikaView;
    private View vestBall1View;
    private View vestBall2View;
    private View vestBall3View;
    private View vestBall4View;
    private View luckWheelView;
    private View cardComposeView;

    public GameListFragment_ViewBinding(final GameListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description in its message when the id is missing from
        // source, so a layout without the id fails during binding instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_game_list_bidding, "field 'mIvBidding' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is assigned to the
        // fragment field; the same object is then kept for listener removal.
        target.mIvBidding = Utils.castView(view, R.id.iv_game_list_bidding, "field 'mIvBidding'", ImageView.class);
        biddingView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // forwarding; onViewClicked then applies FastClickUtil per view id on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_game_list_daka, "field 'mIvClockIn' and method 'onViewClicked'");
        target.mIvClockIn = Utils.castView(view, R.id.iv_game_list_daka, "field 'mIvClockIn'", ImageView.class);
        clockInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_game_list_dati, "field 'mIvDaTi' and method 'onViewClicked'");
        target.mIvDaTi = Utils.castView(view, R.id.iv_game_list_dati, "field 'mIvDaTi'", ImageView.class);
        daTiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_game_list_one_line, "field 'mIvOneLine' and method 'onViewClicked'");
        target.mIvOneLine = Utils.castView(view, R.id.iv_game_list_one_line, "field 'mIvOneLine'", ImageView.class);
        oneLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_game_list_choujiang, "field 'mShiJieChouJiang' and method 'onViewClicked'");
        target.mShiJieChouJiang = Utils.castView(view, R.id.iv_game_list_choujiang, "field 'mShiJieChouJiang'", ImageView.class);
        choujiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_game_list_jika, "field 'mShiJieJiKa' and method 'onViewClicked'");
        target.mShiJieJiKa = Utils.castView(view, R.id.iv_game_list_jika, "field 'mShiJieJiKa'", ImageView.class);
        jikaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three containers are bound without listeners; the fragment only shows, hides or
        // fills them.
        target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
        target.clBanner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'clBanner'", ConstraintLayout.class);
        target.clVestActive = Utils.findRequiredViewAsType(source, R.id.cl_vest_active, "field 'clVestActive'", ConstraintLayout.class);
        // The four balls are bound the same way as the game entries; onViewClicked tells them
        // apart by view id and maps each to a ball index.
        view = Utils.findRequiredView(source, R.id.iv_vest_active_ball_1, "field 'ivVestBall1' and method 'onViewClicked'");
        target.ivVestBall1 = Utils.castView(view, R.id.iv_vest_active_ball_1, "field 'ivVestBall1'", ImageView.class);
        vestBall1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vest_active_ball_2, "field 'ivVestBall2' and method 'onViewClicked'");
        target.ivVestBall2 = Utils.castView(view, R.id.iv_vest_active_ball_2, "field 'ivVestBall2'", ImageView.class);
        vestBall2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vest_active_ball_3, "field 'ivVestBall3' and method 'onViewClicked'");
        target.ivVestBall3 = Utils.castView(view, R.id.iv_vest_active_ball_3, "field 'ivVestBall3'", ImageView.class);
        vestBall3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vest_active_ball_4, "field 'ivVestBall4' and method 'onViewClicked'");
        target.ivVestBall4 = Utils.castView(view, R.id.iv_vest_active_ball_4, "field 'ivVestBall4'", ImageView.class);
        vestBall4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up only for its click, because the fragment declares no field for this id; a
        // missing id still throws.
        view = Utils.findRequiredView(source, R.id.iv_game_list_luck_wheel, "method 'onViewClicked'");
        luckWheelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                target.onViewClicked(c);
            }
        });
        // Same click-only binding as the luck wheel; onViewClicked routes this id to the
        // card-compose activity.
        view = Utils.findRequiredView(source, R.id.iv_game_list_card_compose, "method 'onViewClicked'");
        cardComposeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                target.onViewClicked(c);
            }
        });
    }

    /**
     * Clears the fragment's view fields and removes every listener this binding set, so the
     * released views no longer reach the fragment through a click.
     */
    @Override
    public void unbind() {
        GameListFragment target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBidding = null;
        target.mIvClockIn = null;
        target.mIvDaTi = null;
        target.mIvOneLine = null;
        target.mShiJieChouJiang = null;
        target.mShiJieJiKa = null;
        target.mFlAd = null;
        target.clBanner = null;
        target.clVestActive = null;
        target.ivVestBall1 = null;
        target.ivVestBall2 = null;
        target.ivVestBall3 = null;
        target.ivVestBall4 = null;

        // Each listener is removed before its reference is dropped; unlike the fragment's fields,
        // these views are reached only through this object.
        biddingView.setOnClickListener(null);
        biddingView = null;
        clockInView.setOnClickListener(null);
        clockInView = null;
        daTiView.setOnClickListener(null);
        daTiView = null;
        oneLineView.setOnClickListener(null);
        oneLineView = null;
        choujiangView.setOnClickListener(null);
        choujiangView = null;
        jikaView.setOnClickListener(null);
        jikaView = null;
        vestBall1View.setOnClickListener(null);
        vestBall1View = null;
        vestBall2View.setOnClickListener(null);
        vestBall2View = null;
        vestBall3View.setOnClickListener(null);
        vestBall3View = null;
        vestBall4View.setOnClickListener(null);
        vestBall4View = null;
        luckWheelView.setOnClickListener(null);
        luckWheelView = null;
        cardComposeView.setOnClickListener(null);
        cardComposeView = null;
    }
}
