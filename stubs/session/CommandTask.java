// Stand-in for media3's session task lambdas: the stub and which command it runs.
package session;

public class CommandTask {
    public final SessionStub stub;
    public final int kind;

    public CommandTask(SessionStub stub, int kind) {
        this.stub = stub;
        this.kind = kind;
    }
}
