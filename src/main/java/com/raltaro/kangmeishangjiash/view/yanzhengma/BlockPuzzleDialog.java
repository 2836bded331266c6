/*
 * Runs a slider puzzle check against the server in a Dialog. Each show() clears the error and
 * fetches a puzzle from CAPTCHA_GET, which returns a token and the target x shown in the hint and
 * on the track bar. The slider stays locked until that reply arrives. Releasing the slider sends
 * the token and the slider position to CAPTCHA_CHECK. A pass closes the dialog and hands the
 * returned captchaVerification to the listener; a failure shows an error and loads a new puzzle.
 * setOnResultsListener must be called before any check can pass.
 */
package com.raltaro.kangmeishangjiash.view.yanzhengma;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

/**
 * 滑块安全验证：captcha/get 取缺口位置，松手后 captcha/check 校验，通过后把 captchaVerification 交给监听
 */
public class BlockPuzzleDialog extends Dialog {

    private TextView hintTv;
    private TextView errorTv;
    private ProgressBar trackPb;
    private SeekBar seekBar;
    /**
     * Token of the puzzle now shown. It is replaced on every load and sent back with the check,
     * which ties each answer to the latest puzzle.
     */
    private String token;
    private OnResultsListener onResultsListener;

    public BlockPuzzleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_block_puzzle);
        hintTv = (TextView) findViewById(R.id.puzzle_hint);
        errorTv = (TextView) findViewById(R.id.puzzle_error);
        trackPb = (ProgressBar) findViewById(R.id.puzzle_track);
        seekBar = (SeekBar) findViewById(R.id.puzzle_seek);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Checks only on release, using the final position; the empty onProgressChanged
                // means dragging itself sends nothing.
                checkPuzzle(seekBar.getProgress());
            }
        });
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    public void show() {
        super.show();
        errorTv.setText("");
        loadPuzzle();
    }

    private void loadPuzzle() {
        // 拿到新题之前不能拖动
        seekBar.setEnabled(false);
        // Back to 0, so the new puzzle is dragged from the start.
        seekBar.setProgress(0);
        HttpUtils.post(UrlAddress.CAPTCHA_GET, HttpUtils.params(), JsonObject.class, new HttpCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // The target x is shown to the user as text; IncomeTest's slide() reads the number
                // back from this hint to solve the puzzle.
                token = data.get("token").getAsString();
                int x = data.get("x").getAsInt();
                hintTv.setText("缺口位置：" + x);
                // Marks the target on the track bar at the same value the slider has to reach.
                trackPb.setProgress(x);
                seekBar.setEnabled(true);
            }

            @Override
            public void onFail(int code) {
                // The slider stays disabled after a failed load, so the only way on is to close
                // and show the dialog again, which reloads.
                errorTv.setText("加载失败，请关闭后重试");
            }
        });
    }

    private void checkPuzzle(int x) {
        // Sends the slider position as a decimal string, together with the token from the latest
        // load.
        HttpUtils.post(UrlAddress.CAPTCHA_CHECK, HttpUtils.params("token", token, "x", String.valueOf(x)),
                JsonObject.class, new HttpCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // Dismisses before the callback, which runs with no null check on the listener.
                dismiss();
                onResultsListener.onResultsClick(data.get("captchaVerification").getAsString());
            }

            @Override
            public void onFail(int code) {
                errorTv.setText("验证失败，请重新拖动");
                // Every failed check loads a fresh puzzle, so each puzzle gets one try, and the
                // dialog stays open for the next.
                loadPuzzle();
            }
        });
    }

    public interface OnResultsListener {
        void onResultsClick(String captchaVerification);
    }
}
