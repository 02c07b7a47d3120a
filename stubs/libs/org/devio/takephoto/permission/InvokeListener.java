// Stand-in for TakePhoto's InvokeListener (not served here): asked before each call on the
// TakePhoto proxy whether the permissions it needs are there.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
