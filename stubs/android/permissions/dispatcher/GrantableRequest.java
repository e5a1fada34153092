// Stand-in for the PermissionsDispatcher runtime (not served by any registry): a pending request that also carries the call's arguments.
package permissions.dispatcher;

/** A PermissionRequest whose guarded call, with its saved arguments, runs on grant. */
public interface GrantableRequest extends PermissionRequest {
    void grant();
}
