/*
 * Data-binding adapters that fill chat message rows by parsing each message's JSON content with
 * Gson into a body type, then setting text, visibility, spans or images on the bound view. Reply
 * adapters parse the outer content as a ReplyMessageBody, then parse its embedded quoted content a
 * second time as a typed model and compare its numeric message-type code with a MessageType. The
 * image, video, preview and withdraw adapters also look up the quoted message by id on a
 * background scheduler and touch the view on the main thread. The two sizing helpers feed the
 * reply image and video adapters, which tag the view with the message id so that a repeat bind for
 * the same message skips resizing and reloading. Mention text built in setMessageText carries
 * MentionSpan objects whose click hands the group and user id to AccountFormatter.showGroupMember.
 */
package app.binding;

import app.chat.kit.R;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.entity.MessageTypeAudioModel;
import com.selmetix.imlib.db.entity.MessageTypeFileModel;
import com.selmetix.imlib.db.entity.MessageTypeImageModel;
import com.selmetix.imlib.db.entity.MessageTypeModel;
import com.selmetix.imlib.db.entity.MessageTypeVideoModel;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.imlib.protocol.MessageBodyMap;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import schedulers.RxSchedulers;

import util.AccountFormatter;
import role.GroupRole;
import log.Logger;
import app.message.AudioMessageBody;
import app.message.CardMessageBody;
import app.message.FileMessageBody;
import app.message.ImageMessageBody;
import app.message.MessageType;
import app.message.RedPackBody;
import app.message.ReplyMessageBody;
import app.message.TextMessageBody;
import app.message.TransferBody;
import app.message.VideoContent;
import app.message.ZipBody;
import app.redpack.RedPackRecord;
import mention.GroupMemberNameUtil;
import mention.TextSpanRange;
import app.widget.LinkMovementHelper;

/**
 * Holds only static members plus the nested span class. Data binding calls each annotated method
 * when a layout sets the matching attribute.
 */
public final class MessageBindingAdapters2 {

    /**
     * 根据资讯大小计算显示的大小
     **/
    public static void applyMediaSize(ImageView imageView, VideoContent video) {
        // Picks a display box from the video's own dimensions. A source narrower than 100 px gets
        // a fixed width of 150 with height kept within (0, 300]. Anything wider gets a third of
        // the screen width with height at most 500. Example: 1920x1080 on a 1080 px wide screen
        // gives w = 360, ratio 1.78 and h = 202.5, stored as 202.
        float mWidth = video.getWidth();
        float mHeight = video.getHeight();
        // getMetrics fills dm with the default display's size in pixels, so the width below is
        // physical pixels, not dp.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager =
            (WindowManager) imageView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int mScreenWidth = dm.widthPixels; // 获取屏幕分辨率宽度
        // A zero height gives an infinite or NaN ratio; the caps below catch the 0 or NaN height.
        float ratio = mWidth / mHeight;// 图片宽高比
        float w;// 设置新的图片宽度
        float h;// 设置新的图片高度
        // The threshold tests the source width, not the screen, so a 99 px wide source and a 4000
        // px wide one take different branches whatever the device.
        if (mWidth < 100) {
            // 小尺寸
            w = 150;
            h = w / ratio;
            // The negated compound condition sends negative, NaN and over-300 heights alike to
            // 300. Example: 80x20 gives ratio 4 and h = 37.5, which is kept; 80x400 gives ratio
            // 0.2 and h = 750, which becomes 300.
            if (!(h > 0 && h <= 300)) {
                h = 300;
            }
        } else {
            // 大尺寸
            w = mScreenWidth / 3;
            h = w / ratio;
            // Example: a portrait 720x1280 video on a 1080 px screen gives w = 360 and h = 640,
            // which is capped to 500. The width is not reduced with it, so the box no longer keeps
            // the video's ratio.
            if (!(h > 0) || h > 500) {
                h = 500;
            }
        }
        // A scale type a caller set before this method runs is replaced here by CENTER.
        imageView.setScaleType(
            ImageView.ScaleType.CENTER); // 让大图居中
        // The existing params object is edited and handed back through setLayoutParams so that the
        // view requests a new layout with the new size.
        ViewGroup.LayoutParams l = imageView.getLayoutParams();
        // The float-to-int cast truncates. Example: 202.5 becomes 202.
        l.height = (int) h;
        l.width = (int) w;
        imageView.setLayoutParams(l);
        Logger.tree.log("w:" + w + "height:" + h, new Object[0]);
    }

    /**
     * 根据资讯大小计算显示的大小
     **/
    public static void applyPreviewSize(ImageView imageView, ImageMessageBody image) {
        // Same sizing rule as applyMediaSize, applied to image bodies, but with simpler caps. The
        // small branch only bounds the height from above, and the large branch only clamps heights
        // over 500. Example: a 1080x1920 image on a 1080 px screen gives w = 360 and h = 640,
        // clamped to 500. A 50x50 image gives w = 150 and h = 150.
        float mWidth = image.getWidth();
        float mHeight = image.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager =
            (WindowManager) imageView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int mScreenWidth = dm.widthPixels; // 获取屏幕分辨率宽度
        float ratio = mWidth / mHeight;// 图片宽高比
        float w;// 设置新的图片宽度
        float h;// 设置新的图片高度
        if (mWidth < 100) {
            // 小尺寸
            w = 150;
            h = w / ratio;
            // Written as a negation, so a NaN height, which fails every comparison, also falls to
            // 300.
            if (!(h <= 300)) {
                h = 300;
            }
        } else {
            // 大尺寸
            w = mScreenWidth / 3;
            h = w / ratio;
            if (h > 500) {
                h = 500;
            }
        }
        imageView.setScaleType(
            ImageView.ScaleType.CENTER); // 让大图居中
        ViewGroup.LayoutParams l = imageView.getLayoutParams();
        l.height = (int) h;
        l.width = (int) w;
        imageView.setLayoutParams(l);
        Logger.log("w:" + w + "height:" + h);
    }

    /**
     * Shows the layout only when the quoted content of a reply parses as a file model whose type
     * code equals MessageType.File. A null parse of the outer content returns without touching
     * visibility, so the view keeps whatever state it had before.
     */
    @BindingAdapter("fileContentVisible")
    public static void setFileContentVisible(LinearLayout linearLayout, MessageExtra extra) {
        ReplyMessageBody replyMsg = new Gson().fromJson(extra.getContent(), ReplyMessageBody.class);
        if (replyMsg == null) {
            return;
        }
        try {
            // Malformed quoted JSON, or a null model that throws on getMessageType, ends in the
            // catch and hides the layout.
            MessageTypeFileModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeFileModel.class);
            if (msg.getMessageType() == MessageType.File.getType()) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 金额展示
     *
     * @param textView  显示文本
     * @param redPacket 自定义对象
     */
    @BindingAdapter("formatMoneyLong")
    public static void setMoneyText(TextView textView, RedPackRecord redPacket) {
        // The record stores money in hundredths, so the value is divided by 100 and printed with
        // exactly two decimals. Example: 12345 shows 123.45 and 30 shows 0.30. Default-locale
        // grouping stays on, so 1234567 shows 12,345.67 in an English locale. Any exception,
        // including a null record, shows 0.00.
        try {
            double money = redPacket.getMoney();
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMinimumFractionDigits(2); //小数点后的保留位数，不足的位数在其后补0，例如此例0.3的话，就会变为0.30
            nf.setMaximumFractionDigits(2); //小数点后的保留位数，超出位数的做四舍五入
            nf.setMaximumIntegerDigits(100); //这个方法是设置最多显示到多少位 本例中设置为100位（很多位），那么小数点前的位数都会显示出来
            nf.setMinimumIntegerDigits(1); //小数点前保留的位数，不足的位数作前补0操作
            String s = nf.format(money / 100);
            textView.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText("0.00");
        }
    }

    /**
     * 设置语音时长
     *
     * @param textView 显示文本
     * @param body     音频对象
     */
    @BindingAdapter("messageAudio")
    public static void setAudioDuration(TextView textView, String body) {
        // The attribute value is the raw JSON string, not a message object. The duration gets a
        // double-quote sign appended, so a duration of 12 shows 12". Content that parses to null
        // leaves the text unchanged.
        AudioMessageBody audioMessageBody = new Gson().fromJson(body, AudioMessageBody.class);
        if (audioMessageBody != null) {
            textView.setText(audioMessageBody.getDuration() + "\"");
        }
    }

    /**
     * 关于时间部分展现
     *
     * @param textView 显示文本
     * @param time     时间戳
     */
    @BindingAdapter("messageBottomTime")
    public static void setBottomTime(TextView textView, long time) {
        // Only the DAY_OF_YEAR numbers of now and of the send time are compared. Equal values give
        // HH:mm, a difference of one gives a 昨天 prefix, two gives 前天, and anything else gives the
        // full date and time. Example: sent on day 99 at 14:05, viewed on day 100, shows 昨天14:05.
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(System.currentTimeMillis());

        Calendar calendarSend = Calendar.getInstance();
        calendarSend.setTimeInMillis(time);

        if (calendarNow.get(Calendar.DAY_OF_YEAR) == calendarSend.get(
            Calendar.DAY_OF_YEAR)) {
            //同一天
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            textView.setText(
                format.format(new Date(time)));

        } else if (calendarNow.get(Calendar.DAY_OF_YEAR)
            - calendarSend.get(Calendar.DAY_OF_YEAR) == 1) {
            //昨天
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            textView.setText("昨天" + format.format(
                new Date(time)));

        } else if (calendarNow.get(Calendar.DAY_OF_YEAR)
            - calendarSend.get(Calendar.DAY_OF_YEAR) == 2) {
            //前天
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            textView.setText("前天" + format.format(
                new Date(time)));

        } else {
            //其他日期
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            textView.setText(
                format.format(new Date(time)));
        }
    }

    /**
     * 设置文本中的@
     *
     * @param textView 显示文本
     */
    @BindingAdapter("messageText")
    public static void setMessageText(TextView textView, MessageExtra message) {
        // One try around the whole method catches every failure, including a missing field or a
        // bad mention index. It only prints the stack trace, so the view may be left with text
        // from an earlier bind.
        try {
            // The content is always parsed as a text body, but only the Text, System and Reply
            // cases read it. The other cases show fixed labels from the message type alone.
            TextMessageBody textMessageBody = new Gson().fromJson(message.getContent(), TextMessageBody.class);
            switch (message.getMessageType()) {
                case Text:
                case System:
                case Reply:
                    List<TextMessageBody.AtMention> ats = textMessageBody.getAt();
                    if (ats.isEmpty()) {
                        textView.setText(textMessageBody.getContent());
                    } else {
                        // Each mention index is an offset into the original content where a
                        // display tag is inserted; the content itself does not contain the names.
                        // The text between the previous index and this one is copied, then "@name
                        // " is appended and its range in the builder recorded. Example: content
                        // "hi there" with one mention at index 3 for member Ann builds "hi " +
                        // "@Ann " + "there", recording range [3, 8). Mentions must come in
                        // ascending index order, or substring throws.
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // start tracks the position in the original content, while at0 is the
                        // builder length after the last inserted tag. The two drift apart by the
                        // length of each tag.
                        int start = 0;
                        int at0 = 0;
                        List<TextSpanRange> ranges = new ArrayList<>();
                        for (TextMessageBody.AtMention at : ats) {
                            builder.append(textMessageBody.getContent()
                                .substring(start, at.getIndex()));
                            // A user id of -1 marks a mention of everyone. The inserted "@所有人 " is
                            // five characters, so at0 - 5 is exactly where it starts, trailing
                            // space included.
                            if (at.getUserId() == -1L) {
                                //@所有人
                                builder.append("@所有人 ");
                                at0 = builder.length();
                                ranges.add(new TextSpanRange(at0 - 5, at0, at.getUserId()));
                            } else {
                                // A synchronous DAO read on whatever thread runs the binding,
                                // keyed by the message's room id and the mentioned user id.
                                GroupMemberExtra groupMemberExtra =
                                    GroupMemberDaoImpl
                                        .getGroupMemberExtra(message.getRoomId(),
                                            at.getUserId());
                                // When the member is in the local table, their display name from
                                // GroupMemberNameUtil is shown. Otherwise the name carried inside
                                // the mention itself is used.
                                if (groupMemberExtra != null) {
                                    //群成员存在
                                    String addString =
                                        "@" + GroupMemberNameUtil.getDisplayName(groupMemberExtra) + " ";
                                    builder.append(addString);
                                    at0 = builder.length();
                                    ranges.add(new TextSpanRange(at0 - addString.length(), at0,
                                        at.getUserId()));
                                } else {
                                    //群成员不存在
                                    String addString = "@" + at.getUserName() + " ";
                                    builder.append(addString);
                                    at0 = builder.length();
                                    ranges.add(new TextSpanRange(at0 - addString.length(), at0,
                                        at.getUserId()));
                                }
                            }
                            start = at.getIndex();
                        }
                        // Copies the tail after the last mention, or the whole content if the loop
                        // added nothing.
                        builder.append(textMessageBody.getContent().substring(start));
                        // Spans are set only after the text is complete, so the recorded offsets
                        // are final. The colour span and the clickable span cover the same range.
                        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the range's end join the
                        // span, while text at its start does not.
                        for (TextSpanRange range : ranges) {
                            Resources resources = null;
                            if (message.isSend() ) {
                                resources = textView.getContext().getResources();
                            } else {
                                resources = textView.getContext()
                                    .getResources();
                            }
                            builder.setSpan(
                                new ForegroundColorSpan(
                                    resources.getColor(R.color.kitColorPrimary)),
                                range.start,
                                range.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                            // The span keeps the user id and the message so that a click can find
                            // the group by room id.
                            builder.setSpan(
                                new MentionSpan(range.uid, message),
                                range.start,
                                range.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        textView.setText(builder);
                    }
                    break;
                case ZipMessage:
                    textView.setText("[聊天记录]");
                    break;
                case GroupRandomRedPack:
                case RedPackSystem:
                case UserRedPack:
                case GroupFixRedPack:
                case UserRedPackWasGet:
                case GroupRedPackWasGet:
                case UserRedPackOutTime:
                case GroupRedPackOutTime:
                case GroupRedPackGetFinish:
                    textView.setText("[红包]");
                    break;
                case Audio:
                    textView.setText("[语音消息]");
                    break;
                default:
                    textView.setText("[不支持的消息类型]");
                    break;
            }

            // Sent messages get white link text and received ones the kit's primary colour. This
            // is the colour Linkify's URL spans and the ClickableSpan mentions draw with.
            if (message.isSend()) {
                textView.setLinkTextColor(
                    textView.getContext().getResources().getColor(
                        android.R.color.white));
            } else {
                textView.setLinkTextColor(
                    textView.getContext().getResources()
                        .getColor(R.color.kitColorPrimary));
            }
            // One movement method instance is created on first use and shared by every bound
            // TextView. It is needed so that taps reach the clickable spans.
            if (LinkMovementHelper.instance == null) {
                LinkMovementHelper.instance = new LinkMovementHelper();
            }
            textView.setMovementMethod(LinkMovementHelper.instance);
            // Matches a run of letters, then "://", then everything up to the next whitespace.
            // With an empty scheme prefix, the matched text itself becomes the link target.
            Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*",
                Pattern.CASE_INSENSITIVE);
            Linkify.addLinks(textView, pattern, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关于时间部分展现
     *
     * @param textView 显示文本
     * @param time     时间戳
     */
    @BindingAdapter("messageTime")
    public static void setMessageTime(TextView textView, long time) {
        // A zero timestamp means there is no time to show, so the label is hidden. The other
        // branches show a label hidden that way again, so a recycled view is shown; a visibility
        // that a row binds itself (VISIBLE or INVISIBLE) is left to that binding.
        if (time == 0) {
            textView.setVisibility(View.GONE);
        } else {
            if (textView.getVisibility() == View.GONE) {
                textView.setVisibility(View.VISIBLE);
            }
            Calendar calendarNow = Calendar.getInstance();
            calendarNow.setTimeInMillis(System.currentTimeMillis());

            Calendar calendarSend = Calendar.getInstance();
            calendarSend.setTimeInMillis(time);

            // Same-day times use a 12-hour clock with a morning or afternoon prefix. Yesterday and
            // the day before show only a word, and other days show only the date. Like
            // setBottomTime, it compares day-of-year numbers only.
            if (calendarNow.get(Calendar.DAY_OF_YEAR) == calendarSend.get(
                Calendar.DAY_OF_YEAR)) {
                //同一天
                if (calendarSend.get(Calendar.HOUR_OF_DAY) >= 12) {
                    SimpleDateFormat format = new SimpleDateFormat("下午 hh:mm");
                    textView.setText(
                        format.format(new Date(time)));
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("上午 hh:mm");
                    textView.setText(
                        format.format(new Date(time)));
                }

            } else if (calendarNow.get(Calendar.DAY_OF_YEAR)
                - calendarSend.get(Calendar.DAY_OF_YEAR) == 1) {
                //昨天
                textView.setText("昨天");

            } else if (calendarNow.get(Calendar.DAY_OF_YEAR)
                - calendarSend.get(Calendar.DAY_OF_YEAR) == 2) {
                //前天
                textView.setText("前天");

            } else {
                //其他日期
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(
                    format.format(new Date(time)));
            }
        }
    }


    /**
     * 回复预览部分音频时长
     *
     * @param textView       时长
     * @param messageExtra 回复对象
     */
    @BindingAdapter("replyMessageAudio")
    public static void setReplyAudioDuration(TextView textView,
        MessageExtra messageExtra) {
        // Shows the duration of a quoted audio message. Visibility is set inside every branch, so
        // any failure, a wrong type or a missing body leaves the view hidden. The only exception
        // is a null outer parse, which returns early and leaves the view as it was.
        ReplyMessageBody replyMsg = new Gson().fromJson(messageExtra.getContent(), ReplyMessageBody.class);
        if (replyMsg == null) {
            return;
        }
        try {
            MessageTypeAudioModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeAudioModel.class);
            // getMessageType here is the numeric code stored in the quoted JSON. It is compared
            // with the enum's code, not with an enum value.
            if (msg.getMessageType() == MessageType.Audio.getType()) {
                textView.setVisibility(View.VISIBLE);
                AudioMessageBody body = msg.getBody();
                if (body != null) {
                    textView.setText(body.getDuration() + "\"");
                } else {
                    textView.setVisibility(View.GONE);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 卡片消息标题
     *
     * @param textView 显示控件
     * @param extra    消息数据
     */
    @BindingAdapter("setCardMessageName")
    public static void setCardName(TextView textView, MessageExtra extra) {
        // Shows the name field of the card body. This method has no try or null check around the
        // parse.
        CardMessageBody cardMessageBody = new Gson().fromJson(extra.getContent(), CardMessageBody.class);
        textView.setText(cardMessageBody.getName());

    }

    /**
     * 文件消息名称
     *
     * @param textView 显示控件
     * @param extra    消息数据
     */
    @BindingAdapter("setFileMessageName")
    public static void setFileName(TextView textView, MessageExtra extra) {
        // Hiding first means every exit that never reaches a successful setText leaves the view
        // hidden, including a message type that is neither File nor Reply.
        textView.setVisibility(View.GONE);
        if (extra.getMessageType() == MessageType.File) {
            try {
                FileMessageBody fileMessageBody = new Gson().fromJson(extra.getContent(), FileMessageBody.class);
                if (fileMessageBody == null) {
                    //数据有误
                    textView.setVisibility(View.GONE);
                    return;
                }
                textView.setText(fileMessageBody.getName());
                textView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                textView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else if (extra.getMessageType() == MessageType.Reply) {
            // The outer reply parse sits outside the try, unlike the parse of the quoted content
            // below.
            ReplyMessageBody replyMsg = new Gson().fromJson(extra.getContent(), ReplyMessageBody.class);

            if (replyMsg == null) {
                //数据有误
                textView.setVisibility(View.GONE);
                return;
            }
            //回复消息特殊处理
            try {
                // The quoted type code is not checked here. A non-null parsed body is enough for
                // its name to be shown.
                MessageTypeFileModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeFileModel.class);
                FileMessageBody fileMessageBody = msg.getBody();
                if (fileMessageBody == null) {
                    //数据有误
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(fileMessageBody.getName());
                    textView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 文件消息大小
     *
     * @param textView 显示控件
     * @param extra    消息数据
     */
    @BindingAdapter("setFileMessageSize")
    public static void setFileSize(TextView textView, MessageExtra extra) {
        // Chooses the unit by integer division of the byte count by each power of 1024, then
        // prints the quotient to two decimals followed by three spaces. Example: 1536 gives 1536 /
        // 1024 = 1, which shows 1.50KB, and 5242880 shows 5.00MB. Sizes under 1024 show the raw
        // count, such as 512B.
        try {
            FileMessageBody fileMessageBody = new Gson().fromJson(extra.getContent(), FileMessageBody.class);
            if (fileMessageBody == null) {
                return;
            }
            long size = fileMessageBody.getSize();
            DecimalFormat df = new DecimalFormat("0.00");
            // 1024 * 1024 * 1024 is 1073741824, which still fits in an int. Dividing the long size
            // by it is long integer division, so it reaches 1 only at 1 GiB or more.
            if ((size / (1024 * 1024 * 1024)) >= 1) {
                textView.setText(
                    df.format((float) size / (1024 * 1024 * 1024)) + "GB   ");
            } else if ((size / (1024 * 1024)) >= 1) {
                textView.setText(df.format((float) size / (1024 * 1024)) + "MB   ");
            } else if ((size / (1024)) >= 1) {
                textView.setText(df.format((float) size / (1024)) + "KB   ");
            } else {
                textView.setText(size + "B   ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the cover of the video a reply quotes. It first looks up the quoted message by id. If
     * that message is stored and withdrawn, the preview is hidden. If it is stored and not
     * withdrawn, or not stored at all, the cover is drawn from the copy embedded in the reply, not
     * from the stored entity.
     */
    @BindingAdapter("setImageVideoReply")
    public static void setReplyVideoImage(ImageView imageView, MessageExtra message) {
        log.Logger.log(message.toString());
        ReplyMessageBody replyMsg = new Gson().fromJson(message.getContent(), ReplyMessageBody.class);
        if (replyMsg == null) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(replyMsg.getReplyMessageId());
        // The list holds a single id. An empty result means the quoted message is not in the local
        // database.
        Single<List<MessageEntity>> singleExtra = MessageDaoRxImpl.getMessageRx(arrayList);
        // subscribeOn moves the query off the calling thread, and observeOn below delivers the
        // result on the main thread, so the view is only touched there.
        Single<List<MessageEntity>> observable = singleExtra.subscribeOn(RxSchedulers.background).unsubscribeOn(RxSchedulers.background);
        Single<List<MessageEntity>>
            subscriber = observable.observeOn(
            AndroidSchedulers.mainThread());
        // The Disposable is not kept and onError does nothing, so a failed lookup leaves the image
        // view as it was.
        subscriber.subscribe(
            new SingleObserver<List<MessageEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(List<MessageEntity> t) {
                    if (t != null && t.size() > 0) {
                        //被回复消息存在
                        if (t.get(
                            0).getMessageType() != MessageType.Withdrawal) {
                            try {
                                MessageTypeVideoModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeVideoModel.class);
                                if (msg.getMessageType() == MessageType.Video.getType()) {
                                    imageView.setVisibility(View.VISIBLE);
                                    // The view's tag under R.id.messageId records which message it
                                    // last drew. A repeat bind for the same message returns here
                                    // after making the view visible, skipping the resize and the
                                    // reload.
                                    if (message.getMessageId()
                                        .equals(imageView.getTag(R.id.messageId))) {
                                        return;
                                    }
                                    imageView.setTag(R.id.messageId, message.getMessageId());
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                    // Sizes the box from the quoted video's width and height.
                                    applyMediaSize(imageView, msg.getBody());

                                    //显示缩略图
                                    String filePath =
                                        msg.getBody().getCoverPath();
                                    // Nothing is loaded when the cover path is empty.
                                    if (!TextUtils.isEmpty(filePath)) {
                                        File file = new File(filePath);
                                        // A path that exists on disk is loaded as a local file.
                                        // Otherwise the path is treated as relative to the server
                                        // base from WindClient.getPlateUrl, and the two are joined
                                        // with no separator added. DiskCacheStrategy.ALL keeps
                                        // both the downloaded original and the rounded result.
                                        if (file.exists()) {
                                            //本地地址
                                            Glide.with(imageView)
                                                .load(filePath)
                                                .apply(
                                                    RequestOptions
                                                        .bitmapTransform(
                                                            new RoundedCorners(12)))
                                                .placeholder(
                                                    R.color.kitVideoPlaceHolderColor)
                                                .into(imageView);
                                        } else {
                                            String plateUrl =
                                                WindClient.getInstance()
                                                    .getPlateUrl();
                                            Glide.with(imageView)
                                                .load(plateUrl + filePath)
                                                .apply(
                                                    RequestOptions
                                                        .bitmapTransform(
                                                            new RoundedCorners(12))
                                                        .placeholder(
                                                            R.color.kitVideoPlaceHolderColor)
                                                        .diskCacheStrategy(
                                                            DiskCacheStrategy.ALL))
                                                .into(imageView);
                                        }
                                    }
                                } else {
                                    imageView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                imageView.setVisibility(View.GONE);
                            }
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    } else {
                        //被回复消息不存在
                        try {
                            MessageTypeVideoModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeVideoModel.class);
                            if (msg.getMessageType() == MessageType.Video.getType()) {
                                imageView.setVisibility(View.VISIBLE);
                                if (message.getMessageId().equals(imageView.getTag(R.id.messageId))) {
                                    return;
                                }
                                imageView.setTag(R.id.messageId, message.getMessageId());
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                applyMediaSize(imageView, msg.getBody());

                                //显示缩略图
                                String filePath =
                                    msg.getBody().getCoverPath();
                                if (!TextUtils.isEmpty(filePath)) {
                                    File file = new File(filePath);
                                    if (file.exists()) {
                                        //本地地址
                                        Glide.with(imageView)
                                            .load(filePath)
                                            .apply(
                                                RequestOptions.bitmapTransform(new RoundedCorners(12)))
                                            .placeholder(R.color.kitVideoPlaceHolderColor)
                                            .into(imageView);
                                    } else {
                                        String plateUrl =
                                            WindClient.getInstance().getPlateUrl();
                                        Glide.with(imageView)
                                            .load(plateUrl + filePath)
                                            .apply(
                                                RequestOptions.bitmapTransform(new RoundedCorners(12))
                                                    .placeholder(R.color.kitVideoPlaceHolderColor)
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(imageView);
                                    }
                                }
                            } else {
                                imageView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
    }

    @BindingAdapter("setImageVideoPlayIconReply")
    public static void setReplyVideoPlayIcon(ImageView imageView, MessageExtra messageExtra) {
        // Shows the play icon whenever the quoted content's type code is Video. Unlike the cover
        // adapter, it runs no database lookup.
        ReplyMessageBody replyMsg = new Gson().fromJson(messageExtra.getContent(), ReplyMessageBody.class);
        if (replyMsg == null) {
            return;
        }
        try {
            MessageTypeVideoModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeVideoModel.class);
            if (msg.getMessageType() == MessageType.Video.getType()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 回复消息图片
     *
     * @param imageView      图片控件
     * @param messageExtra 回复对象
     */
    @BindingAdapter("setMessageContentReply")
    public static void setReplyImageContent(ImageView imageView,
        MessageExtra messageExtra) {

        // Image counterpart of setReplyVideoImage. It follows the same lookup and withdrawal rule
        // and the same message-id tag check, but sizes with applyPreviewSize and rounds corners by
        // 15. DiskCacheStrategy.DATA caches only the original source data, not the transformed
        // bitmap.
        ReplyMessageBody replyMsg = new Gson().fromJson(messageExtra.getContent(), ReplyMessageBody.class);
        if (replyMsg == null) {
            return;
        }

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(replyMsg.getReplyMessageId());
        Single<List<MessageEntity>> singleExtra = MessageDaoRxImpl.getMessageRx(arrayList);
        Single<List<MessageEntity>> observable = singleExtra.subscribeOn(RxSchedulers.background).unsubscribeOn(RxSchedulers.background);
        Single<List<MessageEntity>>
            subscriber = observable.observeOn(
            AndroidSchedulers.mainThread());
        subscriber.subscribe(
            new SingleObserver<List<MessageEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(List<MessageEntity> t) {
                    if (t != null && t.size() > 0) {
                        //被回复消息存在
                        if (t.get(0).getMessageType() != MessageType.Withdrawal) {
                            try {
                                MessageTypeImageModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeImageModel.class);
                                if (msg.getMessageType() == MessageType.Image.getType()) {
                                    imageView.setVisibility(View.VISIBLE);
                                    if (messageExtra.getMessageId()
                                        .equals(imageView.getTag(R.id.messageId))) {
                                        return;
                                    }
                                    imageView.setTag(R.id.messageId, messageExtra.getMessageId());
                                    applyPreviewSize(imageView, msg.getBody());
                                    // A null image path makes the File constructor throw
                                    // NullPointerException, which the catch turns into a hidden
                                    // view.
                                    File file = new File(msg.getBody().getImagePath());
                                    if (file.exists()) {
                                        //本地地址
                                        Glide.with(imageView)
                                            .load(file)
                                            .apply(
                                                RequestOptions
                                                    .bitmapTransform(
                                                        new RoundedCorners(15))
                                                    //未获取到图片前显示占位图
                                                    .placeholder(
                                                        R.drawable.ic_message_image_placeholder_svg)
                                                    .diskCacheStrategy(
                                                        DiskCacheStrategy.DATA))
                                            .into(imageView);
                                    } else {
                                        String plateUrl =
                                            WindClient.getInstance().getPlateUrl();
                                        // The remote URL is the base and the stored relative path
                                        // joined directly. The rounded-corner transform is applied
                                        // through the options and again through transform().
                                        Glide.with(imageView)
                                            .load(plateUrl + msg.getBody().getImagePath())
                                            .apply(
                                                RequestOptions
                                                    .bitmapTransform(
                                                        new RoundedCorners(15))
                                                    .placeholder(
                                                        R.drawable.ic_message_image_placeholder_svg)
                                                    .diskCacheStrategy(
                                                        DiskCacheStrategy.DATA)
                                            )
                                            .transform(new RoundedCorners(15))
                                            .into(imageView);
                                    }
                                } else {
                                    imageView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                imageView.setVisibility(View.GONE);
                            }
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    } else {
                        //被回复消息不存在
                        try {
                            MessageTypeImageModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeImageModel.class);
                            if (msg.getMessageType() == MessageType.Image.getType()) {
                                imageView.setVisibility(View.VISIBLE);
                                if (messageExtra.getMessageId()
                                    .equals(imageView.getTag(R.id.messageId))) {
                                    return;
                                }
                                imageView.setTag(R.id.messageId, messageExtra.getMessageId());
                                applyPreviewSize(imageView, msg.getBody());
                                File file = new File(msg.getBody().getImagePath());
                                if (file.exists()) {
                                    //本地地址
                                    Glide.with(imageView)
                                        .load(file)
                                        .apply(
                                            RequestOptions
                                                .bitmapTransform(
                                                    new RoundedCorners(15))
                                                //未获取到图片前显示占位图
                                                .placeholder(
                                                    R.drawable.ic_message_image_placeholder_svg)
                                                .diskCacheStrategy(DiskCacheStrategy.DATA))
                                        .into(imageView);
                                } else {
                                    String plateUrl =
                                        WindClient.getInstance().getPlateUrl();
                                    Glide.with(imageView)
                                        .load(plateUrl + msg.getBody().getImagePath())
                                        .apply(
                                            RequestOptions
                                                .bitmapTransform(
                                                    new RoundedCorners(15))
                                                .placeholder(R.drawable.ic_message_image_placeholder_svg)
                                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        )
                                        .transform(new RoundedCorners(15))
                                        .into(imageView);
                                }
                            } else {
                                imageView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
    }

    @BindingAdapter("setNameOrAliasRedPackFrom")
    public static void setRedPackSenderName(TextView textView, FriendExtra messageExtra) {
        // Titles a red packet with the sender's alias if set, otherwise their name, followed by
        // 的红包. With neither, the text is cleared. A null friend leaves the text unchanged.
        if (messageExtra == null) {
            return;
        }
        if (!TextUtils.isEmpty(messageExtra.getAlias())) {
            textView.setText(messageExtra.getAlias() + "的红包");
            return;
        }
        if (!TextUtils.isEmpty(messageExtra.getName())) {
            textView.setText(messageExtra.getName() + "的红包");
            return;
        }
        textView.setText("");
    }

    @BindingAdapter("setReplyMessageBefore")
    public static void setReplyPreview(TextView textView, MessageExtra messageExtra) {
        // Shows "回复：" and the quoted sender's name. Whether the quoted text follows on a second
        // line depends only on whether the quoted content parses as a JSON model. Example: quoted
        // content "hello" from sender X is not a JSON object, so the parse throws and the text
        // becomes "回复：X：\nhello". A JSON-encoded message shows only the name line.
        MessageTypeImageModel msg = new Gson().fromJson(messageExtra.getContent(), MessageTypeImageModel.class);
        ReplyMessageBody replyMsg = new Gson().fromJson(messageExtra.getContent(), ReplyMessageBody.class);
        if (replyMsg == null) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(replyMsg.getReplyMessageId());
        Single<List<MessageEntity>> singleExtra = MessageDaoRxImpl.getMessageRx(arrayList);
        Single<List<MessageEntity>> observable = singleExtra.subscribeOn(RxSchedulers.background).unsubscribeOn(RxSchedulers.background);
        Single<List<MessageEntity>>
            subscriber = observable.observeOn(
            AndroidSchedulers.mainThread());
        subscriber.subscribe(
            new SingleObserver<List<MessageEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(List<MessageEntity> t) {
                    if (t != null && t.size() > 0) {
                        //被回复消息存在
                        MessageEntity entity = t.get(0);
                        try {
                            MessageTypeModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeModel.class);
                            textView.setText(
                                "回复：" + replyMsg.getReplyMessageUserName());
                        } catch (Exception e) {
                            textView.setText(
                                "回复：" + replyMsg.getReplyMessageUserName() + "：\n"
                                    + replyMsg.getReplyMessageContent().trim());
                        }
                        // Runs after the try, so a withdrawn quoted message replaces whichever
                        // text was just set with the withdrawal notice.
                        if (entity.getMessageType() == MessageType.Withdrawal) {
                            textView.setText(
                                "回复：" + replyMsg.getReplyMessageUserName() + "：\n" + "消息被撤回");
                        }
                    } else {
                        //被回复消息不存在
                        try {
                            MessageTypeModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeModel.class);
                            textView.setText("回复：" + replyMsg.getReplyMessageUserName());
                        } catch (Exception e) {
                            textView.setText(
                                "回复：" + replyMsg.getReplyMessageUserName() + "：\n"
                                    + replyMsg.getReplyMessageContent().trim());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
    }

    @BindingAdapter("setUserMessageRedPackAlias")
    public static void setUserRedPackAlias(TextView textView, MessageExtra messageExtra) {
        try {
            // Resets the colour to the normal alias colour on every bind. It then shows the
            // packet's comment, or a default greeting when the comment is null or empty.
            RedPackBody redPack = new Gson().fromJson(messageExtra.getContent(), RedPackBody.class);
            textView.setTextColor(
                textView.getResources().getColor(R.color.message_user_red_pack_alias_text_normal_color));
            textView.setText(
                TextUtils.isEmpty(redPack.getComment()) ? "恭喜发财，大吉大利"
                    : redPack.getComment());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据被回复消息是否被撤回设置显示
     */
    @BindingAdapter("setWithdrawView")
    public static void setWithdrawVisibility(RelativeLayout withdraw, MessageExtra messageExtra) {
        // Shows the layout only when the quoted message is stored locally and is not withdrawn. It
        // is hidden when the message is withdrawn or missing. A null outer parse returns before
        // the query, leaving visibility as it was.
        ReplyMessageBody replyMsg =
            new Gson().fromJson(messageExtra.getContent(), ReplyMessageBody.class);
        // The tag is set before any early return, so it always names the latest bound message. A
        // query still pending for an earlier message then fails the check in onSuccess.
        withdraw.setTag(R.id.messageId, messageExtra.getMessageId());
        log.Logger.log("============-=-=--=-3");
        if (replyMsg == null) {
            return;
        }
        log.Logger.log("============-=-=--=-4");
        ArrayList<String> arrayList = new ArrayList<>();
        log.Logger.log("============-=-=--=-5");
        arrayList.add(replyMsg.getReplyMessageId());
        log.Logger.log("============-=-=--=-6");
        Single<List<MessageEntity>> singleExtra =
            MessageDaoRxImpl.getMessageRx(arrayList);
        Single<List<MessageEntity>> observable = singleExtra.subscribeOn(RxSchedulers.background).unsubscribeOn(RxSchedulers.background);
        Single<List<MessageEntity>>
            subscriber = observable.observeOn(
            AndroidSchedulers.mainThread());
        subscriber.subscribe(
            new SingleObserver<List<MessageEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(List<MessageEntity> t) {
                    log.Logger.log("============-=-=--=-1");
                    // Drops a result that arrives after the view was rebound to another message,
                    // such as a recycled row.
                    if (!messageExtra.getMessageId().equals(withdraw.getTag(R.id.messageId))) {
                        return;
                    }
                    if (t != null && t.size() > 0) {
                        //被回复消息存在
                        if (t.get(0).getMessageType() == MessageType.Withdrawal) {
                            withdraw.setVisibility(View.GONE);
                        } else {
                            withdraw.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //被回复消息不存在
                        withdraw.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    log.Logger.log("============-=-=--=-2");
                }
            });
    }

    @BindingAdapter("showAudioIcon")
    public static void setAudioIconVisibility(LinearLayout iconAudio, MessageExtra extra) {
        // Same pattern as setFileContentVisible, keyed on the Audio type code of the quoted
        // content.
        ReplyMessageBody replyMsg = new Gson().fromJson(extra.getContent(), ReplyMessageBody.class);
        if (replyMsg == null) {
            return;
        }
        try {
            MessageTypeAudioModel msg = new Gson().fromJson(replyMsg.getReplyMessageContent(), MessageTypeAudioModel.class);
            if (msg.getMessageType() == MessageType.Audio.getType()) {
                iconAudio.setVisibility(View.VISIBLE);
            } else {
                iconAudio.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            iconAudio.setVisibility(View.GONE);
        }
    }

    /**
     * 显示群聊角色
     *
     * @param textView textView
     * @param member   extra
     */
    @BindingAdapter("showGroupMessageRole")
    public static void setGroupRoleBadge(TextView textView,
        GroupMemberExtra member) {
        // Hidden by default. Only the owner and admin role codes make the badge visible with its
        // own background, so a null member or any other role stays hidden.
        textView.setVisibility(View.GONE);
        if (member == null) {
            return;
        }

        if (member.getGroupRole() == GroupRole.Owner.getRole()) {
            textView.setText("群主");
            textView.setBackgroundResource(R.drawable.shape_message_group_role_owner);
            textView.setVisibility(View.VISIBLE);
        } else if (member.getGroupRole() == GroupRole.Admin.getRole()) {
            textView.setText("管理员");
            textView.setBackgroundResource(R.drawable.shape_message_group_role_admin);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示地址位置
     *
     * @param textView textView
     * @param extra    message
     */
    @BindingAdapter("showMapMessageAddress")
    public static void setMapAddress(TextView textView, MessageExtra extra) {
        if (extra == null) {
            return;
        }
        // The POI text is set first and then replaced by the address. If building the address
        // throws, for example on a null province, the POI text stays. The parts are concatenated
        // with no separators, and the city is skipped when it equals the province.
        try {
            MessageBodyMap map =
                new Gson().fromJson(extra.getContent(), MessageBodyMap.class);
            textView.setText(map.getPoi());

            StringBuilder addressStr = new StringBuilder();
            addressStr.append(map.getProvince());
            if (!map.getProvince().equals(map.getCity())) {
                addressStr.append(map.getCity());
            }
            addressStr.append(map.getAdName());
            addressStr.append(map.getSnippet());
            textView.setText(addressStr.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示地址位置标题
     *
     * @param textView textView
     * @param extra    message
     */
    @BindingAdapter("showMapMessageTitle")
    public static void setMapTitle(TextView textView, MessageExtra extra) {
        if (extra == null) {
            return;
        }

        // Shows the POI of the map body.
        MessageBodyMap map =
            new Gson().fromJson(extra.getContent(), MessageBodyMap.class);
        textView.setText(map.getPoi());
    }

    /**
     * 备注或转账给对方
     *
     * @param textView textView
     * @param extra    extra
     */
    @BindingAdapter("showTransferAlias")
    public static void setTransferAlias(TextView textView, MessageExtra extra) {
        // A non-empty comment is shown as is. Otherwise the friend for the message's toId is
        // looked up and shown as 转账给 plus their alias, or their name when the alias is empty. Only
        // unsubscribeOn and observeOn are applied, so the thread the lookup runs on depends on the
        // Single that getFriendRxSingle returns. The result is handled on the main thread.
        try {
            TransferBody body = new Gson().fromJson(extra.getContent(), TransferBody.class);
            if (TextUtils.isEmpty(body.getComment())) {
                //备注消息为空
                Single<FriendExtra> friendRxSingle = UserDaoImpl.getFriendRxSingle(extra.getToId());
                Single<FriendExtra> observable = friendRxSingle.unsubscribeOn(RxSchedulers.background);
                Single<FriendExtra>
                    subscriber = observable.observeOn(
                    AndroidSchedulers.mainThread());
                subscriber.subscribe(new SingleObserver<FriendExtra>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(FriendExtra t) {
                        String name = "转账给" + (TextUtils.isEmpty(t.getAlias())
                            ? t.getName() : t.getAlias());
                        textView.setText(name);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
            } else {
                textView.setText(body.getComment());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转账金额
     *
     * @param textView textView
     * @param extra    message
     */
    @BindingAdapter("showTransferMoney")
    public static void setTransferMoney(TextView textView, MessageExtra extra) {
        try {
            // The amount is held in hundredths. Dividing by 100.0 keeps the fraction even for
            // integer amounts. Example: 5 shows 0.05元, and 150000 shows 1,500.00元 with
            // default-locale grouping.
            TransferBody body = new Gson().fromJson(extra.getContent(), TransferBody.class);
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMinimumFractionDigits(2); //小数点后的保留位数，不足的位数在其后补0，例如此例0.3的话，就会变为0.30
            nf.setMaximumFractionDigits(2); //小数点后的保留位数，超出位数的做四舍五入
            nf.setMaximumIntegerDigits(100); //这个方法是设置最多显示到多少位 本例中设置为100位（很多位），那么小数点前的位数都会显示出来
            nf.setMinimumIntegerDigits(1); //小数点前保留的位数，不足的位数作前补0操作
            String s = nf.format(body.getMoney() / 100.0);
            textView.setText(s + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter("showZipMessageTitle")
    public static void setZipMessageTitle(TextView textView, MessageExtra extra) {
        if (extra == null) {
            return;
        }
        // Shows the title stored in the bundle body.
        ZipBody zip =
            new Gson().fromJson(extra.getContent(), ZipBody.class);
        textView.setText(zip.getTitle());
    }

    /**
     * 展示合并消息内容
     *
     * @param textView textView
     * @param messageExtra    message
     */
    @BindingAdapter("showZipMessageContent")
    public static void setZipMessageContent(TextView textView, MessageExtra messageExtra) {
        if (messageExtra == null) {
            return;
        }

        // Loads the bundled messages by the ids listed in the bundle body and builds a multi-line
        // preview from them on the main thread.
        ZipBody zip = new Gson().fromJson(messageExtra.getContent(), ZipBody.class);

        Single<List<MessageExtra>> observable =
            MessageDaoRxImpl.getMessageExtraRxAsc(zip.getMessageIds())
                .subscribeOn(RxSchedulers.background)
                .unsubscribeOn(RxSchedulers.background);
        Single<List<MessageExtra>>
            subscriber = observable.observeOn(
            AndroidSchedulers.mainThread());
        subscriber.subscribe(new SingleObserver<List<MessageExtra>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<MessageExtra> t) {
                // When the bundled messages are not found (not fetched yet), the method queries
                // again a second later. From Android 7 a view off the window holds the call until
                // it is shown again, so the asking stops when the row leaves the screen.
                if (t == null || t.size() == 0) {
                    textView.postDelayed(() -> setZipMessageContent(textView, messageExtra), 1000);
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                // Each line reads "sender：preview", with a newline between lines but none after
                // the last. Example: two messages give "A：hi\nB：[图片]".
                for (int i = 0; i < t.size(); i++) {
                    // This local variable shadows the method parameter of the same name. The retry
                    // above sits outside the loop, so it still passes the parameter.
                    MessageExtra messageExtra = t.get(i);
                    stringBuilder.append(messageExtra.getName());
                    stringBuilder.append("：");
                    switch (messageExtra.getMessageType()) {
                        case RedPackSystem:
                        case UserRedPack:
                        case GroupFixRedPack:
                        case GroupRandomRedPack:
                        case UserRedPackWasGet:
                        case GroupRedPackWasGet:
                        case UserRedPackOutTime:
                        case GroupRedPackOutTime:
                        case GroupRedPackGetFinish:
                            stringBuilder.append("[红包]");
                            break;
                        case Text:
                            // Only plain text messages are parsed to show their words. Every other
                            // type gets a fixed label, and unknown types get the unsupported
                            // label.
                            TextMessageBody textMessageBody =
                                new Gson().fromJson(messageExtra.getContent(), TextMessageBody.class);
                            stringBuilder.append(textMessageBody.getContent());
                            break;
                        case ZipMessage:
                            stringBuilder.append("[聊天记录]");
                            break;
                        case Audio:
                            stringBuilder.append("[语音]");
                            break;
                        case Image:
                            stringBuilder.append("[图片]");
                            break;
                        case Video:
                            stringBuilder.append("[视频]");
                            break;
                        case Card:
                            stringBuilder.append("[名片]");
                            break;
                        case File:
                            stringBuilder.append("[文件]");
                            break;
                        case Transfer:
                            stringBuilder.append("[转账]");
                            break;
                        default:
                            stringBuilder.append("[不支持的消息类型]");
                            break;
                    }
                    if (i != t.size() - 1) {
                        stringBuilder.append("\n");
                    }
                }
                textView.setText(stringBuilder.toString());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Clickable span over one inserted mention. It keeps the mentioned user id and the message it
     * sits in.
     */
    public static final class MentionSpan extends ClickableSpan {

        public final long userId;
        public final MessageExtra message;

        public MentionSpan(long userId, MessageExtra message) {
            super();
            this.userId = userId;
            this.message = message;
        }

        /**
         * super sets the link colour and an underline; the underline is then turned off again.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //去掉下划线
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The everyone mention (-1) does nothing when tapped. For a member, the group is read
            // synchronously by room id, and nothing happens if it is not stored.
            if (userId != -1L) {
                GroupExtra groupExtra = GroupDaoImpl.getGroupEntity(message.getRoomId());
                if (groupExtra != null) {
                    AccountFormatter.showGroupMember(groupExtra, userId);
                }
            }
        }
    }


    /**
     * Role badge beside a group member's name: "群主" or "管理员" on its coloured background;
     * plain members get none.
     */
    @BindingAdapter("setGroupNick")
    public static void setGroupNick(TextView textView, GroupMemberExtra member) {
        // A null member is mapped to role code 0 and then compared like any other code.
        int memberRole = member == null ? 0 : member.getGroupRole();
        if (memberRole == GroupRole.Owner.getRole()) {
            textView.setText("群主");
            textView.setBackgroundResource(R.drawable.shape_message_group_role_owner);
            textView.setVisibility(android.view.View.VISIBLE);
        } else if (memberRole == GroupRole.Admin.getRole()) {
            textView.setText("管理员");
            textView.setBackgroundResource(R.drawable.shape_message_group_role_admin);
            textView.setVisibility(android.view.View.VISIBLE);
        } else {
            textView.setVisibility(android.view.View.GONE);
        }
    }

}
