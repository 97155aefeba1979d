/*
 * Empty abstract base that leaves the DevSupportController implementation to subclasses.
 */
package com.facebook.react.devsupport;

import devtools.DevSupportController;

public abstract class DevSupportBase implements DevSupportController {


}
