// Stand-in for a JS promise under the name the fetch results use: see bridge.JsPromise.
package jsbridge;

public class PromiseHandle extends bridge.JsPromise {
}
