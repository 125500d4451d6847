// Stand-in for the sign-in/payment framework's game role entity.
package com.quicksdk.entity;

public class GameRoleInfo {
    private String gameRoleID, serverID;

    public String getGameRoleID() { return gameRoleID; }
    public void setGameRoleID(String gameRoleID) { this.gameRoleID = gameRoleID; }
    public String getServerID() { return serverID; }
    public void setServerID(String serverID) { this.serverID = serverID; }
}
