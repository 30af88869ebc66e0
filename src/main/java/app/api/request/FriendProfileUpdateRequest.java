/*
 * Mutable form for updating one friend's profile settings, exposed through Lombok accessors.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class FriendProfileUpdateRequest {
    String alias;
    long friendTagId;
    long friendUserId;
    /**
     * Boxed Integer, like top below, so it can be null, while the long ids default to 0.
     */
    Integer mute;
    Integer top;
}
