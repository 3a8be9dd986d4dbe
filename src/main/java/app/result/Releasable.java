/*
 * Single-method contract that exposes release; both the type and the method carry the @ApiSurface
 * marker.
 */
package app.result;

import app.marker.ApiSurface;

@ApiSurface
public interface Releasable {
    @ApiSurface
    void release();
}
