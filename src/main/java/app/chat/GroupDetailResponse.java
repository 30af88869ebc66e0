/*
 * Pairs a group's profile with one relationship record, held as two independent references that
 * start null and change only through the setters; nothing here links or checks the two.
 */
package app.chat;

public final  class GroupDetailResponse {
    private GroupInfo groupProfileResponse;
    private GroupRelationShip groupRelationShipResponse;

    public GroupInfo getGroupProfileResponse() {
        return groupProfileResponse;
    }

    public GroupRelationShip getGroupRelationShipResponse() {
        return groupRelationShipResponse;
    }

    public void setGroupProfileResponse(GroupInfo groupProfileResponse) {
        this.groupProfileResponse = groupProfileResponse;
    }

    public void setGroupRelationShipResponse(GroupRelationShip groupRelationShipResponse) {
        this.groupRelationShipResponse = groupRelationShipResponse;
    }
}
