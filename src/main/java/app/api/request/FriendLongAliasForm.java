/*
 * Mutable form pairing a friend's user id with a long alias, read and written through
 * Lombok-generated getters and setters.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class FriendLongAliasForm {
    long friendUserId;
    String longAlias;
}
