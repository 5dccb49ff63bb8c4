/*
 * Replacement for the app's backend, for local runs: starts the stub server on 127.0.0.1.
 * Arguments: [port (default 18080)] [seed file (default stubs/server/seed.json)].
 */
package stubserver;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : StubServer.DEFAULT_PORT;
        if (args.length > 1) {
            StubServer.start(port, args[1]);
        } else {
            StubServer.start(port);
        }
    }
}
