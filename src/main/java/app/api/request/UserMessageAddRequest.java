/*
 * Batch wrapper holding a list of UserMessageAddForm entries through Lombok accessors; the list is
 * null until set.
 */
package app.api.request;

import java.util.List;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class UserMessageAddRequest {
    List<UserMessageAddForm> userMessageAddForms;
}
