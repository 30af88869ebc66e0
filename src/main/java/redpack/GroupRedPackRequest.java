package redpack;

import lombok.Data;

/**
 * Body of a group red packet. redType 1 = normal (each piece the same), 2 = lucky (random pieces).
 * The amount is the total in cents.
 */
@Data
public class GroupRedPackRequest {
    private long money;
    private long groupId;
    private int redType;
    private int count;
    private String comment;
}
