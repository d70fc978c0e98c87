package app.rpc;

/**
 * The server's answer to FavoriteRpcService.deleteFavorite.
 */
public class DeleteResult {
}
