// Scales the page's image (id "ad") to the window. scaleMode "scale" fits it by aspect and
// centres it; any other mode shows it at its own size.
function scaleAd() {
  var img = document.getElementById("ad");
  if (!img || !img.naturalWidth || !img.naturalHeight) return;
  var w = window.innerWidth, h = window.innerHeight;
  var f = (typeof scaleMode !== "undefined" && scaleMode == "scale")
      ? Math.min(w / img.naturalWidth, h / img.naturalHeight) : 1;
  img.style.width = Math.round(img.naturalWidth * f) + "px";
  img.style.height = Math.round(img.naturalHeight * f) + "px";
  img.style.position = "absolute";
  img.style.left = Math.round((w - img.naturalWidth * f) / 2) + "px";
  img.style.top = Math.round((h - img.naturalHeight * f) / 2) + "px";
}
