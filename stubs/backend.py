#!/usr/bin/env python3
"""Stand-in for the app's backend (backend.example), which can't be had here.

Serves the files in stubs/backend/ on 127.0.0.1:80: the JSON lists /directory, /maps and /links,
and the map images under /images/. stubs/hosts points backend.example at this machine.
"""
import functools
import http.server
import os

folder = os.path.join(os.path.dirname(os.path.abspath(__file__)), "backend")
handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=folder)
http.server.ThreadingHTTPServer(("127.0.0.1", 80), handler).serve_forever()
