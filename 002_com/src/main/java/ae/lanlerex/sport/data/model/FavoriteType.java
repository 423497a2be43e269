/*
 * Three constants, LEAGUE, TEAM and PLAYER, with no fields or methods.
 */
package ae.lanlerex.sport.data.model;

public enum FavoriteType {

    LEAGUE,
    TEAM,
    PLAYER;

}
