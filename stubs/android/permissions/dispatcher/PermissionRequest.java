// Stand-in for the PermissionsDispatcher runtime (not served by any registry): the request a rationale dialog goes on with or drops.
package permissions.dispatcher;

/** Handed to an @OnShowRationale method: proceed asks the system, cancel reports a denial. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
