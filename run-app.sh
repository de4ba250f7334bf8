#!/bin/sh
# Starts the stand-in backend and the app under Robolectric from SplashActivity, then carries out the actions:
#   click:ID  type:ID=TEXT (%20 for a space)  item:ID:N  swipe:ID:N  back  wait:MS  dump  shot:FILE.png  web:URL
#   push:KEY=V,KEY=V  notification (tap the newest notification)  sms:ID (type the newest SMS code into ID)  restart  mail (tap the newest mailed link)  open:URL (open a link as the system does)
# Example: ./run-app.sh dump click:tvSkip dump
set -e
cd "$(dirname "$0")"
if [ $# -gt 0 ]; then set -- "-Dapp.actions=$*"; fi
exec mvn -q -B -ntp test-compile exec:exec@run-app "$@"
