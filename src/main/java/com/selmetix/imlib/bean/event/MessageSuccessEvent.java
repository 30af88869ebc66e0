package com.selmetix.imlib.bean.event;

/**
 * A MessageStatusEvent for messages that were sent successfully ("message_success").
 */
public class MessageSuccessEvent extends MessageStatusEvent {
}
