/*
 * Hold-to-talk recorder for voice messages. Pressing the button starts an AAC recording into the
 * cache directory and a one-second ticker. Dragging more than 100 px vertically arms cancel, and
 * releasing either discards the recording or sends it. The ticker sends automatically on its
 * thirtieth run. A recording is sent through the activity's message view model when there is one,
 * posted as a mass-send event when roomId equals -10000, and otherwise built into a message entity
 * and sent directly. resetRecorder is the shared teardown used by lifecycle callbacks, panel
 * dismissal, cancel and send.
 */
package com.lanbevan.message.ui.fragment;

import app.client.resources.R;

import app.databinding.ImageAndTextBinding;
import app.message.AudioMessageBody;
import app.message.MessageBody;
import app.message.MessageType;
import app.track.UserSession;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import toast.ToastUtils2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.message.vm.MessageAudioRecordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.kit.common.WindFragment;

import java.io.IOException;
import java.util.UUID;

import router.ARouterHelper;

@Route(path = "/message/audio/fragment")
public class KitMessageAudioRecordFragment extends WindFragment<ImageAndTextBinding, MessageAudioRecordViewModel>
        implements View.OnTouchListener {

    @Autowired
    public boolean isGroup;

    @Autowired
    public long roomId;

    @Override
    public final int getLayoutId() {
        return R.layout.message_audio_record_fragment;
    }

    public AnimationDrawable animationDrawable;
    /**
     * Path of the current recording file; each press creates a new file name.
     */
    public String fileName;
    public boolean cancelled = false;
    /**
     * True once recording has stopped. Move and release events are then ignored, so a release
     * after an automatic send does nothing.
     */
    public boolean stoped = false;
    public long startTime;
    public MediaRecorder recorder = null;
    public final Handler handler = new Handler();
    /**
     * Counts ticker runs. resetRecorder sets it back to 0.
     */
    public int i = 0;
    public float startY;

    @Override
    public final void initView() {
        animationDrawable = (AnimationDrawable) binding.leftIcon.getDrawable();
        binding.rightIcon.setOnTouchListener(this);
        // When the chat panel is dismissed, any recording in progress is stopped and its UI reset.
        LiveEventBus.get("ui_chat_panel_dismiss", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String rid) {
                 resetRecorder();
            }
        });
    }

    @Override
    public final int getVariableId() {
        return 123;
    }

    /**
     * The first run is posted with no delay when recording starts, so run k happens about k minus
     * 1 seconds in. The thirtieth run, at about 29 s, calls sendRecording.
     */
    public final Runnable updater = new Runnable() {
        @Override
        public void run() {
            final double amplitude = recorder.getMaxAmplitude();
            if (amplitude > 1) {
                Math.log10(amplitude);
            }

            // stops and sends automatically after 30 ticks of one second
            if (++i == 30) {
                sendRecording();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The reset runs first, so the recorder is stopped and released before the file is sent. A
     * recording shorter than 1000 ms only shows the "too short" toast. Otherwise the duration is
     * rounded up to whole seconds and capped at 30; for example, 2300 ms becomes 3.
     */
    public final void sendRecording() {
        stoped = true;
        resetRecorder();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;

        if (time < 1000) {
            ToastUtils2.show("说话时间太短");
            return;
        }

        int timeLong = (int) Math.ceil(time / 1000D);

        if (timeLong > 30) {
            timeLong = 30;
        }

        AudioMessageBody build = AudioMessageBody.Builder.aMessageBodyAudio()
                .withAudioPath(fileName)
                .withDuration(timeLong)
                .build();

        // In a chat screen the view model stores the message (so its row shows) and sends it.
        if (getActivity() instanceof com.selmetix.kit.common.BaseActivity
                && ((com.selmetix.kit.common.BaseActivity<?, ?>) getActivity()).viewModel instanceof com.lanbevan.message.vm.MessageViewModel) {
            ((com.lanbevan.message.vm.MessageViewModel<?>) ((com.selmetix.kit.common.BaseActivity<?, ?>) getActivity()).viewModel).sendMessageContent(build);
            return;
        }
        // When roomId equals -10000, the body is posted on the mass_message_send bus and no
        // message entity is built.
        if (roomId == -10000L) {
            LiveEventBus.get("mass_message_send", MessageBody.class).post(build);
            return;
        }

        // The entity has state 0, the reply id "empty", and both sender and login id set to the
        // current user.
        MessageEntity.MessageEntityBuilder builder = MessageEntity.MessageEntityBuilder.
                aMessageEntity().withContent(build.toJson()).withTime(System.currentTimeMillis())
                .withState(0)
                .withType(MessageType.Audio.getType())
                .withFromId(UserSession.getUserId())
                .withLoginId(UserSession.getUserId())
                .withReplyMessageId("empty");

        WindClient.getInstance();

        // The message id is "A-" followed by a random UUID. toId equals roomId for both group and
        // one-to-one rooms.
        MessageEntity entity = builder
                .withMessageId("A-" + UUID.randomUUID().toString())
                .withRoomId(roomId)
                .withRead(false)
                .withIsGroup(isGroup)
                .withToId(roomId)
                .build();

        WindClient.sendMessage(new AudioSendCallback(), entity);
    }

    /**
     * Called from many paths, so it must tolerate having no recorder. The UI reset and ticker
     * removal always happen. stop() can throw, and its error is only logged, while the finally
     * block still releases the recorder and clears the field. The outer catch logs any other
     * failure instead of propagating it.
     */
    public final void resetRecorder() {
        try {
            stoped = true;
            i = 0;
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
            binding.leftIcon.setVisibility(View.INVISIBLE);
            binding.titleView.setText("按住说话");
            binding.rightIcon.setImageResource(R.mipmap.ic_message_audio_record);
            handler.removeCallbacks(updater);

            if (recorder == null) {
                return;
            }
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                recorder.release();
                recorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills isGroup and roomId from the arguments when the fragment is created, before any
        // touch can lead to a send.
        ARouterHelper.getInstance().inject(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        resetRecorder();
    }

    /**
     * Pause resets before calling super, and resume resets again, so a recording never continues
     * across a pause.
     */
    @Override
    public final void onPause() {
        resetRecorder();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resetRecorder();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Each press records to a new cache file named with a random UUID and the .aac extension.
        // An IOException from prepare() is only logged and start() is still tried. Any other
        // failure shows the permission toast. Returning true claims the gesture, so later move and
        // release events come back here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
            try {
                fileName = getActivity().getCacheDir().
                        toString() + "/" + UUID.randomUUID().toString() + ".aac";
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setOutputFile(fileName);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

                try {
                    recorder.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                recorder.start();
                binding.leftIcon.setVisibility(View.VISIBLE);
                cancelled = false;
                stoped = false;
                animationDrawable.start();
                handler.postDelayed(updater, 0);
                // startTime is taken after the recorder has started and is used by sendRecording
                // to compute the duration.
                startTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils2.show("求求你给个语音权限吧");
            }
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (stoped) {
                return true;
            }
            // The distance is measured both ways, so dragging up or down by more than 100 px arms
            // cancel. Moving back within range disarms it. For example, startY 500 and a current y
            // of 380 give 120, which cancels.
            float distance = Math.abs(event.getY() - startY);

            if (distance > 100) {
                cancelled = true;
                binding.rightIcon.setImageResource(R.mipmap.ic_message_audio_record_cancel);
                binding.titleView.setText("松开手指，取消发送");
                return true;
            } else {
                cancelled = false;
                binding.rightIcon.setImageResource(R.mipmap.ic_message_audio_record);
                binding.titleView.setText("按住说话");
            }
            return true;
        }

        // A release or cancel after an automatic stop is ignored. Otherwise an armed cancel
        // discards the recording and a normal release sends it.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (stoped) {
                return true;
            }
            if (cancelled) {
                resetRecorder();
            } else {
                sendRecording();
            }
            return true;
        }

        // Any other action is not consumed.
        return false;
    }
}
