package redpack;

import lombok.Data;

/**
 * Body of a red packet sent to one friend. The amount is in cents.
 */
@Data
public class UserRedPackRequest {
    private long money;
    private long toUserId;
    private String comment;
}
