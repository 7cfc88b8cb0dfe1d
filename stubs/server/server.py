# Stand-in for the game's server, which is not rebuilt here: serves GET /api/players/<device id>
# with an optional revision=false|true from players.json beside it. Python 3's standard library.
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "players.json")) as f:
    PLAYERS = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        # behind a proxy setting the path comes whole, host and all
        url = urlsplit(self.path)
        parts = url.path.strip("/").split("/")
        revision = parse_qs(url.query).get("revision", ["false"])[0]
        player = PLAYERS.get(parts[2]) if len(parts) == 3 and parts[:2] == ["api", "players"] else None
        if player is None:
            self.answer(404, {"error": "no such player"})
        elif revision == "true":
            player["revised"] = True
            self.answer(200, {"message": "records revised"})
        elif player["revised"]:
            self.answer(200, {"message": "no unrevised records"})
        else:
            self.answer(200, player["records"])

    def answer(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    ThreadingHTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 3000), Handler).serve_forever()
