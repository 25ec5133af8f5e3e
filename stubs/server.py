#!/usr/bin/env python3
"""Stand-in for the app's backend, which can't be had here (python3, standard library only).

Answers the form-encoded POSTs getjoblist, givereview, giverating, viewlist and login from the data
in data.json beside it; what is posted is kept while it runs. Listens on localhost, port 8080 unless
one is given: python3 stubs/server.py [port]"""
import json
import math
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

PAGE_SIZE = 5
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")) as f:
    DATA = json.load(f)


def answer(status, msg, **rest):
    return dict(status="true" if status else "false", msg=msg, **rest)


def find_media(form):
    return next((m for m in DATA["media"]
                 if m["media_id"] == form.get("media_id") and m["app_id"] == form.get("app_id")), None)


def find_user(user_id):
    return next((u for u in DATA["users"] if u["user_id"] == user_id), None)


def reviews_of(media_id):
    return [r for r in DATA["reviews"] if r["media_id"] == media_id]


def avg_rating(media_id):
    ratings = [float(r["rating"]) for r in reviews_of(media_id) if r.get("rating")]
    return "%.1f" % (sum(ratings) / len(ratings)) if ratings else "0"


def getjoblist(form):
    media = [dict({k: v for k, v in m.items() if k not in ("app_id", "media_type")},
                  avg_rating=avg_rating(m["media_id"]))
             for m in DATA["media"]
             if m["app_id"] == form.get("app_id") and m["media_type"] == form.get("media_type")]
    return answer(bool(media), "Media list" if media else "No media found", data=media)


def keep(form, field):
    """Keeps the user's review or rating of the media, replacing an earlier one."""
    media, user = find_media(form), find_user(form.get("user_id"))
    if not media or not user:
        return answer(False, "Unknown user or media", data=[])
    value = form.get(field, "")
    if field == "rating":
        try:
            float(value)
        except ValueError:
            return answer(False, "The rating must be a number", data=[])
    mine = next((r for r in reviews_of(media["media_id"]) if r["user_id"] == user["user_id"]), None)
    if mine is None:
        mine = {"media_id": media["media_id"], "user_id": user["user_id"], "review": "", "rating": ""}
        DATA["reviews"].append(mine)
    mine[field] = value
    return answer(True, "Thank you, your %s is saved" % field, data=[])


def viewlist(form):
    media = find_media(form)
    reviews = reviews_of(media["media_id"]) if media else []
    if not reviews:
        return answer(False, "No review yet", page=1, data=[])

    def item(r):
        user = find_user(r["user_id"])
        return {"name": user["name"] if user else r.get("name", ""), "review": r["review"],
                "rating": r["rating"] or "0"}

    mine = [item(r) for r in reviews if r["user_id"] == form.get("user_id")]
    others = [item(r) for r in reviews if r["user_id"] != form.get("user_id")]
    try:
        page = max(int(form.get("page", "1")), 1)
    except ValueError:
        page = 1
    return answer(True, "Reviews", page=max(math.ceil(len(others) / PAGE_SIZE), 1),
                  data=[{"my_review": mine if page == 1 else [],
                         "other_review": others[(page - 1) * PAGE_SIZE:page * PAGE_SIZE]}])


def login(form):
    user = next((u for u in DATA["users"]
                 if u["email"] == form.get("email") and u["password"] == form.get("password")), None)
    if not user:
        return answer(False, "Wrong email or password", data=[])
    return answer(True, "Welcome " + user["name"], data=[{"user_id": user["user_id"], "email": user["email"]}])


ENDPOINTS = {"getjoblist": getjoblist, "givereview": lambda f: keep(f, "review"),
             "giverating": lambda f: keep(f, "rating"), "viewlist": viewlist, "login": login}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        endpoint = ENDPOINTS.get(self.path.strip("/"))
        if endpoint is None:
            return self.send_error(404)
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        reply = json.dumps(endpoint(form)).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("backend stand-in on http://localhost:%d/" % port)
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
